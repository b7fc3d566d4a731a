package app.ui.colors;

/**
 * Has no fields or methods; the notes below describe nothing present.
 */
public class ColorStub {
    //Maybe make enum black and white in this class.

    //Try to merge colors that can be reused in other screen (like error, link, white, black,)
}
