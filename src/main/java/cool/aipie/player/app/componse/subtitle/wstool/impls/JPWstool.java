/*
 * Splits Japanese text into morphemes with the Kuromoji IPADIC tokenizer, logging each token, and
 * reports an empty join string with a fixed 0.45 interval.
 */
package cool.aipie.player.app.componse.subtitle.wstool.impls;

import com.atilika.kuromoji.ipadic.Token;
import com.atilika.kuromoji.ipadic.Tokenizer;

import cool.aipie.appsdk.composes.log.AppLog;
import cool.aipie.player.app.componse.subtitle.wstool.AbsWstool;

import java.util.ArrayList;
import java.util.List;

public class JPWstool extends AbsWstool {
    /**
     * Built once per instance in the constructor and reused for every split call.
     */
    Tokenizer mTokenizer;

    public JPWstool(){
        mTokenizer = new Tokenizer();
    }

    @Override
    public List<String> split(String text) {
        List<Token> tokens =  mTokenizer.tokenize(text.trim());
        List<String> results = new ArrayList<>();
        for (Token token : tokens) {
            // Logs the surface form and its full feature string, tab-separated, for every token.
            AppLog.input.info(token.getSurface() +"\t"+ token.getAllFeatures());
            results.add(token.getSurface());
        }
        return results;
    }

    @Override
    public String getSplitChar() {
        return "";
    }

    @Override
    public float getSplitInterval() {
        return 0.45f;
    }
}
