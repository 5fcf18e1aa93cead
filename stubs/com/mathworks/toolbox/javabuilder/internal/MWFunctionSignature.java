// Stand-in for the MATLAB Runtime's library: a MATLAB function that a component calls. Octave
// itself checks the counts of outputs and inputs.
package com.mathworks.toolbox.javabuilder.internal;

public class MWFunctionSignature
{
    final String name;

    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name, int maxInputs,
                               boolean hasVarargin)
    {
        this.name = name;
    }
}
