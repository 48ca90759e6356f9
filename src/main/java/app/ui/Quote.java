package app.ui;

/**
 * A mutable holder for one quote's text.
 */
public final class Quote {
    /**
     * Not final, so the text can be replaced in place after loading.
     */
    public String text;

    public Quote(String text) {
        this.text = text;
    }
}
