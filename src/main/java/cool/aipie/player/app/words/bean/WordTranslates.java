/*
 * Pairs one Word with a list of Translate records; both are fixed in the constructor, and the
 * getters return the same references that were passed in.
 */
package cool.aipie.player.app.words.bean;

import java.util.List;

public class WordTranslates {
    private Word word;
    private List<Translate> translates;

    public WordTranslates(Word word, List<Translate> translates) {
        this.word = word;
        this.translates = translates;
    }

    public Word getWord() {
        return word;
    }

    public List<Translate> getTranslates() {
        return translates;
    }
}
