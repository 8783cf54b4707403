/*
 * Copies a stream into a file, replacing any existing file, always closes the stream afterwards,
 * and rethrows an IOException as an UncheckedIOException naming the file.
 */
package ga.dracomeister.mcmastery.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtil {

    public static void copy(InputStream in, File file) {
        try (InputStream input = in) {
            Files.copy(input, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException("Can not copy " + file.getName() + ".", e);
        }
    }
}
