/*
 * Recursively copies an asset file or directory tree from the APK to a filesystem path. A path for
 * which AssetManager.list returns no entries is treated as a file and streamed to the destination;
 * otherwise each entry is copied by a recursive call, with both paths extended by its name. Any
 * exception is printed and swallowed inside the call that hit it, so one failing entry does not
 * stop its siblings.
 */
package cool.aipie.appsdk.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Objects;

public class AssetsUtils {
    /**
     * copy assets文件夹下的所有文件到指定目录下
     */
    public static void copyAssetsFiles(Context context, String sourceDirName, String destDirName, boolean overlay) {
        try {
            // 获取assets目录下所有的文件目录名，如果是文件的话目录长度为0，如果是目录则为目录下的文件
            String[] sourceFileNames = context.getResources().getAssets().list(sourceDirName);
            // 判断是否为目录
            if (sourceFileNames.length <= 0) {
                // 如果是文件，进行文件拷贝
                // 获取目标文件
                File destFile = new File(destDirName);
                // 目标文件已存在且不覆盖时跳过
                if (destFile.exists() && !overlay) {
                    return;
                }

                // 创建父目录
                File dir = destFile.getParentFile();
                // Throws NullPointerException when destDirName has no parent path, and the outer
                // catch prints it.
                Objects.requireNonNull(dir).mkdirs();
                // 获取输入流、创建输出流（拷贝出错时也会关闭）
                try (InputStream is = context.getResources().getAssets().open(sourceDirName);
                     FileOutputStream fos = new FileOutputStream(new File(destDirName))) {
                    // 缓冲字节
                    byte[] buffer = new byte[1024];
                    int byteCount;
                    // 将字节写入到输出流
                    while ((byteCount = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, byteCount);
                    }
                    // 刷新缓冲区
                    fos.flush();
                }
            } else {
                // 如果是目录
                for (String sourceFileName : sourceFileNames) {
                    // 如果是目录则递归，如果是文件则进行文件拷贝
                    if (sourceDirName == null || "".equals(sourceDirName) || "/".equals(sourceDirName)) {
                        // The three branches join paths without doubling slashes: listing the root
                        // "" gives child "a.txt", while both "data/" and "data" give "data/a.txt";
                        // the destination always gains "/" plus the entry name.
                        copyAssetsFiles(context, sourceFileName, destDirName + "/" + sourceFileName, overlay);
                    } else if (sourceDirName.endsWith("/")) {
                        copyAssetsFiles(context, sourceDirName + sourceFileName, destDirName + "/" + sourceFileName, overlay);
                    } else {
                        copyAssetsFiles(context, sourceDirName + "/" + sourceFileName, destDirName + "/" + sourceFileName, overlay);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
