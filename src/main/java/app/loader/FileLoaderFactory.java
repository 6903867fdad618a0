/*
 * Builds load data for File models by wrapping each file in a FileLoadData. The requested width,
 * height and options do not affect the result, and canHandle accepts every file.
 */
package app.loader;

import androidx.annotation.NonNull;

import java.io.File;

import app.load.LoadOptions;
import app.load.LoaderFactory;

import app.resource.LoadData;

public class FileLoaderFactory implements LoaderFactory<File, File> {
    @Override
    public LoadData<File> buildLoadData(@NonNull File model, int width, int height, @NonNull LoadOptions options) {
        return new FileLoadData(model);
    }

    @Override
    public boolean canHandle(@NonNull File model, @NonNull LoadOptions options) {
        return true;
    }

}
