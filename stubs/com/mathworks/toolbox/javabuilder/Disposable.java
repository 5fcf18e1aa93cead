// Stand-in for the MATLAB Runtime's library: an object that frees what it holds.
package com.mathworks.toolbox.javabuilder;

public interface Disposable
{
    void dispose();
}
