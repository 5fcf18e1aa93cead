// Stand-in for the MATLAB Runtime's library: a component interface that can be exported over RMI.
package com.mathworks.toolbox.javabuilder.pooling;

public interface Poolable extends java.rmi.Remote
{
}
