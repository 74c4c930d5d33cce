package cool.aipie.appsdk.composes.log;

import cool.aipie.appsdk.composes.log.input.Input;
import cool.aipie.appsdk.composes.log.output.LogcatOutput;
import cool.aipie.appsdk.composes.log.output.Output;

/**
 * Description 日志入口: callers write to input, which hands each line on to output.
 */
public class AppLog {
    public static Input input = new Input();

    // Not final, so another Output can be put in place.
    public static Output output = new LogcatOutput();
}
