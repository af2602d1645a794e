package app.theme;

// Default tokens singleton
public final class DefaultTokens {

    /**
     * Created once when the class loads; the class holds no fields.
     */
    public static final DefaultTokens instance = new DefaultTokens();

}
