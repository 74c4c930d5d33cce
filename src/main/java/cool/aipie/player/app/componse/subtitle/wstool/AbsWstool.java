/*
 * Picks a splitter by language code; each splitter returns a text's pieces, a join string and a
 * fixed interval.
 */
package cool.aipie.player.app.componse.subtitle.wstool;

import cool.aipie.player.app.componse.subtitle.wstool.impls.ENWstool;
import cool.aipie.player.app.componse.subtitle.wstool.impls.JPWstool;

import java.util.List;
import java.util.Objects;

public abstract class AbsWstool {
    /**
     * Only the exact string "jp" yields JPWstool; null or any other code gets ENWstool.
     */
    public static AbsWstool create(String lang){
        if(Objects.equals(lang, "jp")){
            return new JPWstool();
        }
        return new ENWstool();
    }
    abstract public List<String> split(String text);
    abstract public String getSplitChar();
    abstract public float getSplitInterval();
}
