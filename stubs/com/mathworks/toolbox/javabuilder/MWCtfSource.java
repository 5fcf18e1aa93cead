// Stand-in for the MATLAB Runtime's library: where a component's MATLAB files come from.
package com.mathworks.toolbox.javabuilder;

import java.io.File;

public abstract class MWCtfSource
{
    /**
     * Gives the folder from which the MATLAB file mFile runs, placing it in extractFolder where
     * it must be; a null mFile only checks the source.
     */
    public abstract File folder(File extractFolder, String mFile) throws MWException;
}
