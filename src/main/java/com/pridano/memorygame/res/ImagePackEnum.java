/*
 * Names the image packs; each toString returns the lowercase string under which
 * ResourceHolder.load registers that pack in ImageProvider.
 */
package com.pridano.memorygame.res;

public enum ImagePackEnum {
    FLAGS("flags"),
    ANIMALS("animals"), CHRISTMAS("christmas"),
    FOOD("food"), HOLIDAYS("holidays"), CARS("cars");


    private final String text;

    private ImagePackEnum(final String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }

}
