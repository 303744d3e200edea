/*
 * Screen listing keyboard themes, each a preview drawable paired by index with a background name,
 * with the saved choice marked as selected. Row taps move the selection only in memory, through
 * the companion's selectedPosition. Only the Done menu action writes the background name and
 * position to SessionManager and closes the screen. selectedPosition lives in the companion
 * object, so every instance shares it and it outlives the activity. onCreate also initialises the
 * global ImageLoader before the adapter is built.
 */
package com.teltator.marathikeyboard.Activitys

import android.content.Context
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.Toast
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.teltator.marathikeyboard.Adapter.ThemeAdapter
import com.teltator.marathikeyboard.Pojo.Theme
import com.teltator.marathikeyboard.R
import com.teltator.marathikeyboard.Utils.SessionManager
import com.teltator.marathikeyboard.Utils.TranslationState
import java.util.Objects

class ThemesActivity : AppCompatActivity() {
    lateinit var mContext: Context
    private lateinit var themes: MutableList<Theme>
    private lateinit var adapter: ThemeAdapter
    lateinit var images: Array<Int>
    lateinit var bgImages: Array<String>
    lateinit var selectedTheme: Theme
    lateinit var sessionManager: SessionManager

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_themes)
        setTitle("Themes")
        // requireNonNull throws if the screen has no action bar; the up arrow enabled here is
        // handled as android.R.id.home in onOptionsItemSelected.
        val actionbar = Objects.requireNonNull(supportActionBar)!!
        actionbar.setDisplayHomeAsUpEnabled(true)

        initImageLoader(applicationContext)
        sessionManager = SessionManager(this)

        mContext = this@ThemesActivity

        // images and bgImages are parallel arrays of 14 entries read by the same index, so both
        // must keep the same length and order.
        images = arrayOf(R.drawable.keyboard_black, R.drawable.keyboard_white, R.drawable.keyboard_1, R.drawable.keyboard_2, R.drawable.keyboard_3, R.drawable.keyboard_4,
                R.drawable.keyboard_5, R.drawable.keyboard_6, R.drawable.keyboard_7, R.drawable.keyboard_8, R.drawable.keyboard_9, R.drawable.keyboard_10,
                R.drawable.keyboard_11, R.drawable.keyboard_12)
        bgImages = arrayOf("black", "white", "keyboard_bg1", "keyboard_bg2", "keyboard_bg3", "keyboard_bg4", "keyboard_bg5", "keyboard_bg6", "keyboard_bg7",
                "keyboard_bg8", "keyboard_bg9", "keyboard_bg10", "keyboard_bg11", "keyboard_bg12")
        sessionManager = SessionManager(this@ThemesActivity)


        val ls = findViewById<View>(R.id.list) as ListView

        themes = ArrayList()

        // The row matching savedPosition is marked and becomes selectedPosition; for example,
        // savedPosition 3 marks keyboard_2 and writes keyboard_bg2 back as the saved background.
        // If no index matches, no row is marked and selectedPosition keeps its earlier value.
        for (i in images.indices) {
            val theme = Theme()
            theme.imageRes = images[i]
                theme.bgImage = bgImages[i]

            if (i == sessionManager.savedPosition) {
                theme.selected = true
                selectPosition(i)
                sessionManager.savedBgImage = bgImages[i]
            } else {
                theme.selected = false
            }
            themes.add(theme)
        }

        // The cast holds because themes was created as an ArrayList above.
        adapter = ThemeAdapter(themes as ArrayList<Theme>, mContext)


        ls.adapter = adapter
        ls.onItemClickListener = ThemeItemClickListener()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.theme, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_done -> {
                Toast.makeText(this, "Done", Toast.LENGTH_SHORT).show()
                // The saved row is selected when the screen opens, so Done without a tap keeps it.
                selectedTheme = themes[selectedPosition]
                selectedTheme.selected = true
                // Clears every other row, so exactly one theme stays selected when the list
                // redraws.
                for (j in themes.indices) {
                    if (j != selectedPosition) {
                        themes[j].selected = false
                    }
                }
                // Only this action saves; going back through home or the back button leaves
                // savedPosition unchanged, and the next onCreate resets selectedPosition from it
                // when it matches a row.
                sessionManager.savedBgImage = selectedTheme.bgImage
                sessionManager.savedPosition = selectedPosition
                Log.d("theme", "$selectedPosition    Potion")

                adapter.notifyDataSetChanged()
                onBackPressed()
                return true
            }
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    inner class ThemeItemClickListener : AdapterView.OnItemClickListener {

        /**
         * Changes only in-memory state and the list display; nothing is saved until Done.
         */
        override fun onItemClick(parent: AdapterView<*>, v: View, pos: Int, id: Long) {
            selectPosition(pos)
            selectedTheme = themes[pos]
            selectedTheme.selected = true
            for (j in themes.indices) {
                if (j != pos) {
                    themes[j].selected = false
                }
            }
            Log.d(TranslationState.statusPrefix, "$pos    Potion")

            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Shared by all ThemesActivity instances; it starts at 0, the first theme, until a saved
         * or tapped row sets it.
         */
        private var selectedPosition: Int = 0

        fun selectPosition(pos: Int) {
            selectedPosition = pos
        }

        /**
         * Configures the library-wide ImageLoader singleton: LIFO task order loads the most
         * recently requested images first, disk cache file names are MD5 hashes, and only one
         * in-memory copy is kept per image whatever its size.
         */
        fun initImageLoader(context: Context) {
            val imageLoader = ImageLoader.getInstance()
            val config = ImageLoaderConfiguration.Builder(context)
            config.threadPriority(3)
            config.denyCacheImageMultipleSizesInMemory()
            config.diskCacheFileNameGenerator(com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
            config.tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO)
            imageLoader.init(config.build())
        }
    }
}
