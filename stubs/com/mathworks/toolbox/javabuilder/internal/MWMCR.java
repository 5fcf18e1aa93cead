// Stand-in for the MATLAB Runtime's library: the runtime of one component, which hands the running
// of its MATLAB code to GNU Octave's octave-cli, one process a call.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfSource;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;
import java.util.stream.Collectors;

public class MWMCR
{
    private final MWCtfSource fCtfSource;
    private final File fExtractFolder;
    private volatile boolean fDisposed;

    private MWMCR(MWCtfSource ctfSource, File extractFolder)
    {
        fCtfSource = ctfSource;
        fExtractFolder = extractFolder;
    }

    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass,
                                    String componentName, String componentId, int[] version)
        throws MWException
    {
        File extractFolder = options.getExtractLocation().getFolder(componentId);
        options.getCtfSource().folder(extractFolder, null);
        return new MWMCR(options.getCtfSource(), extractFolder);
    }

    public static List getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    /** Calls the function with lhs.size() outputs and sets each lhs entry to a double[][]. */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
    {
        StringJoiner outputs = new StringJoiner(", ");
        for (int i = 1; i <= lhs.size(); i++) {
            outputs.add("o" + i);
        }
        String[] lines = run(signature, (lhs.isEmpty() ? "" : "[" + outputs + "] = ")
            + call(signature, rhs.toArray()) + "; o = {" + outputs + "};"
            + " for k = 1:numel(o), v = double(o{k}); printf('%d %d', size(v));"
            + " printf(' %.17g', v.'); printf('\\n'); end").split("\n");
        // Outputs are parsed from Octave's printed text into plain double[][] arrays, whereas the
        // MATLAB Runtime fills lhs with MWArray values such as MWNumericArray.
        for (int i = 0; i < lhs.size(); i++) {
            String[] t = lines[i].split(" ");
            int columns = Integer.parseInt(t[1]);
            double[][] value = new double[Integer.parseInt(t[0])][columns];
            for (int j = 2; j < t.length; j++) {
                value[(j - 2) / columns][(j - 2) % columns] = Double.parseDouble(t[j].replace("Inf", "Infinity"));
            }
            lhs.set(i, value);
        }
    }

    /** Calls the function on the arguments as strings and shows its result on System.out. */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        System.out.print(run(signature, call(signature, args)));
    }

    public void dispose()
    {
        fDisposed = true;
    }

    private static String call(MWFunctionSignature signature, Object[] rhs) throws MWException
    {
        StringJoiner call = new StringJoiner(", ", signature.name + "(", ")");
        for (Object value : rhs) {
            call.add(literal(value));
        }
        return call.toString();
    }

    /** The value as MATLAB source, at full double precision. */
    private static String literal(Object value) throws MWException
    {
        // Only numbers, strings, double[] and double[][] are accepted as inputs here, whereas the
        // MATLAB Runtime also takes MWArray inputs and other Java types such as int[] and boolean.
        if (value instanceof Number) {
            return value.toString();
        }
        if (value instanceof String) {
            return "'" + ((String) value).replace("'", "''") + "'";
        }
        if (value instanceof double[]) {
            return Arrays.toString((double[]) value);
        }
        if (value instanceof double[][]) {
            return Arrays.stream((double[][]) value).map(Arrays::toString).collect(Collectors.joining("; ", "[", "]"));
        }
        throw new MWException("Unsupported input: " + value);
    }

    /** Runs the script in Octave and gives what it prints; an Octave error becomes an MWException. */
    private String run(MWFunctionSignature signature, String script) throws MWException
    {
        if (fDisposed) {
            throw new MWException("The MCR has been disposed");
        }
        File folder = fCtfSource.folder(fExtractFolder, signature.name + ".m");
        try {
            Process octave = new ProcessBuilder("octave-cli", "-q", "--eval",
                "pkg load optim; addpath(" + literal(folder.getPath()) + "); try, " + script
                + ", catch e, printf('\\nerror: %s', e.message); exit(1); end")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String out = new String(octave.getInputStream().readAllBytes());
            if (octave.waitFor() != 0) {
                throw new MWException(out.substring(out.lastIndexOf("\nerror: ") + 1));
            }
            return out;
        } catch (IOException | InterruptedException e) {
            throw new MWException("Cannot run octave-cli: " + e);
        }
    }
}
