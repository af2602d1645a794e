package ui.font;

/**
 * Which of bold and italic the platform may synthesise when the font lacks them (bit flags).
 */
public final class FontSynthesis {
    public final int value;

    public FontSynthesis(int value) {
        this.value = value;
    }
}
