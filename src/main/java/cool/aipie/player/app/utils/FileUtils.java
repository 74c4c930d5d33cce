/*
 * Small blocking file helpers that read or write a whole text file by path, take the last path
 * segment and test whether a file exists; read and write errors are logged, not thrown.
 */
package cool.aipie.player.app.utils;

import cool.aipie.appsdk.composes.log.AppLog;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class FileUtils {

    /**
     * 使用缓存流读取文本文件
     *
     * @param filePath 文件路径
     */
    public static String readTxt(String filePath) {
        StringBuilder stringBuilder = new StringBuilder();
        // readLine drops line endings and the lines are appended with nothing between them, so a
        // file holding "a\nb" comes back as "ab". Any IOException makes the method return null
        // rather than partial text.
        try (BufferedReader txtReader = new BufferedReader(new FileReader(filePath))) {
            String temp;
            while ((temp = txtReader.readLine()) != null) {
                stringBuilder.append(temp);
            }
            return stringBuilder.toString();
        } catch (IOException e) {
            AppLog.input.error(e);
        }
        return null;
    }

    /**
     * 文件写入
     */
    public static void writeTxt(String filePath, String content) {
        // FileWriter opens the file fresh, so existing content is replaced.
        try (BufferedWriter txtWriter = new BufferedWriter(new FileWriter(filePath))) {
            txtWriter.write(content);
        } catch (IOException e) {
            AppLog.input.error(e);
        }
    }

    public static String getFileName(String filePath) {
        String[] split = filePath.split("/");
        return split[split.length - 1];
    }

    public static boolean isFileExist(String filePath) {
        return new File(filePath).exists();
    }
}
