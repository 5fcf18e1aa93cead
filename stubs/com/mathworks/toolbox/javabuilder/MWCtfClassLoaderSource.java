// Stand-in for the MATLAB Runtime's library: a component's MATLAB files as resources beside a class.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class MWCtfClassLoaderSource extends MWCtfSource
{
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> cls)
    {
        fClass = cls;
    }

    @Override
    public File folder(File extractFolder, String mFile) throws MWException
    {
        extractFolder.mkdirs();
        if (mFile == null) {
            return extractFolder;
        }
        // Copies one named MATLAB file beside the class, unlike the MATLAB Runtime, which loads
        // the component's whole CTF archive.
        try (InputStream in = fClass.getResourceAsStream(mFile)) {
            if (in == null) {
                throw new MWException("No resource " + mFile + " beside " + fClass.getName());
            }
            Files.copy(in, new File(extractFolder, mFile).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new MWException("Cannot extract " + mFile + ": " + e);
        }
        return extractFolder;
    }
}
