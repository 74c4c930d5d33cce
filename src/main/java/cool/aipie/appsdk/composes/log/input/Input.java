/*
 * Logging front end: each of the four methods passes its argument unchanged to whatever Output
 * AppLog.output holds at call time.
 */
package cool.aipie.appsdk.composes.log.input;

import cool.aipie.appsdk.composes.log.AppLog;

/**
 * Description 日志输入
 */
public class Input {
    public void error(String log) {
        AppLog.output.error(log);
    }

    public void error(Throwable tr) {
        AppLog.output.error(tr);
    }

    public void warn(String log) {
        AppLog.output.warn(log);
    }

    public void info(String log) {
        AppLog.output.info(log);
    }
}
