// Stand-in for the MATLAB Runtime's library: a folder that holds a component's MATLAB files.
package com.mathworks.toolbox.javabuilder;

import java.io.File;

public class MWCtfDirectorySource extends MWCtfSource
{
    private final File fDirectory;

    public MWCtfDirectorySource(String directory)
    {
        fDirectory = new File(directory);
    }

    @Override
    public File folder(File extractFolder, String mFile) throws MWException
    {
        if (!fDirectory.isDirectory()) {
            throw new MWException("CTF folder not found: " + fDirectory);
        }
        return fDirectory;
    }
}
