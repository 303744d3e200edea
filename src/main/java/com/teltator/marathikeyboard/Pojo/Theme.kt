package com.teltator.marathikeyboard.Pojo

/**
 * One keyboard theme: its preview image, the name of its background drawable, and whether it is
 * the marked one in the list.
 */
class Theme {
    var imageRes: Int = 0
    var bgImage: String = ""
    var selected: Boolean = false
}
