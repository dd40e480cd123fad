/*
 * Creates files, directories and temp files on the local file system. Each outcome is printed to
 * standard output and returned as a boolean or a path instead of being thrown. createFile makes
 * missing parent directories first, and createTempFile calls createDir when its target directory
 * is absent. main calls createDir, createFile and writeFile in that order to write a dimens.xml
 * holding an empty resources element.
 */
package com.zaldelor.pad.utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import lombok.SneakyThrows;

/**
 * 创建文件工具类
 */
public class CreateFileUtil {

    /**
     * 创建单个文件
     *
     * @param destFileName String 文件名
     * @return 创建成功返回true，否则返回false
     */
    public static boolean createFile(String destFileName) {
        // Refuses an existing path or a name that ends in the separator. Otherwise it creates
        // missing parents and then the file, returning true only when createNewFile reports that
        // it made a new file.
        boolean result = false;
        File file = new File(destFileName);
        if (file.exists()) {
            System.out.println("创建单个文件" + destFileName + "失败，目标文件已存在！");
            return result;
        }
        if (destFileName.endsWith(File.separator)) {
            System.out.println("创建单个文件" + destFileName + "失败，目标文件不能为目录！");
            return result;
        }
        // getParentFile() returns null for a bare name with no directory part, such as "a.txt", so
        // destFileName must include a parent directory.
        if (!file.getParentFile().exists()) {
            System.out.println("目标文件所在目录不存在，准备创建它！");
            if (!file.getParentFile().mkdirs()) {
                System.out.println("创建目标文件所在目录失败！");
                return result;
            }
        }
        try {
            if (file.createNewFile()) {
                System.out.println("创建单个文件" + destFileName + "成功！");
                result = true;
            } else {
                System.out.println("创建单个文件" + destFileName + "失败！");
            }
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("创建单个文件" + destFileName + "失败！" + e.getMessage());
        }

        return result;
    }


    public static boolean createDir(String destDirName) {
        // Returns false whenever the path already exists, whether it is a directory or a file.
        // mkdirs also creates missing parent directories.
        boolean result = false;
        File dir = new File(destDirName);
        if (dir.exists()) {
            System.out.println("创建目录" + destDirName + "失败，目标目录已经存在");
            return result;
        }
        // The appended separator only changes the name printed below, because dir was already
        // built from the original path.
        if (!destDirName.endsWith(File.separator)) {
            destDirName = destDirName + File.separator;
        }
        if (dir.mkdirs()) {
            System.out.println("创建目录" + destDirName + "成功！");
            result = true;
        } else {
            System.out.println("创建目录" + destDirName + "失败！");
        }

        return result;
    }

    public static String createTempFile(String prefix, String suffix, String dirName) {
        // With a null dirName the file goes into the system temp directory. Otherwise the
        // directory is created if needed. The result is the canonical path, or null on any
        // failure.
        String path = null;
        File tempFile;
        if (dirName == null) {
            try {
                tempFile = File.createTempFile(prefix, suffix);
                path = tempFile.getCanonicalPath();
            } catch (IOException e) {
                e.printStackTrace();
                System.out.println("创建临时文件失败！" + e.getMessage());
            }

        } else {
            File dir = new File(dirName);
            if (!dir.exists()) {
                if (!createDir(dirName)) {
                    System.out.println("创建临时文件失败，不能创建临时文件所在的目录！");
                    return path;
                }
            }

            try {
                // File.createTempFile adds a generated part between prefix and suffix, and
                // requires a prefix of at least three characters.
                tempFile = File.createTempFile(prefix, suffix, dir);
                path = tempFile.getCanonicalPath();
            } catch (IOException e) {
                e.printStackTrace();
                System.out.println("创建临时文件失败！" + e.getMessage());
            }
        }
        return path;
    }


    public static void main(final String[] args) {
        // Builds the path relative to the working directory. If dimens.xml already exists,
        // createFile returns false, and writeFile then overwrites the file anyway.
        final String dirName = "./app/src/main/res/values-sw1920dp";
        createDir(dirName);
        final String fileName = dirName + "/dimens.xml";
        createFile(fileName);
        writeFile(fileName, "<resources>\n"
                + "</resources>");
    }


    /**
     * FileWriter truncates any existing content. Closing the PrintWriter first flushes the
     * buffered text before the FileWriter is closed.
     */
    @SneakyThrows
    private static void writeFile(final String file, final String text) {
        PrintWriter out = null;
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            out = new PrintWriter(new BufferedWriter(fileWriter));
            out.println(text);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                out.close();
            }
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
