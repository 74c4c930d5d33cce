/*
 * Abstract log sink with error, warn and info levels; error also accepts a Throwable.
 */
package cool.aipie.appsdk.composes.log.output;

/**
 * Description 日志输出
 */
public abstract class Output {

    public abstract void error(String log);

    public abstract void error(Throwable tr);

    public abstract void warn(String log);

    public abstract void info(String log);
}
