package unnamed;

import com.garneria.tide.entitys.Language;

/**
 * One row of the language list: the language and whether it is the chosen one.
 */
public final class LanguageItem {
    public final Language language;
    public final boolean selected;

    public LanguageItem(Language language, boolean selected) {
        this.language = language;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
