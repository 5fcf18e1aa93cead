/*
 * Tests bralerio_2 only through its public calls. The three calling forms of
 * kkt_error_single_generation_direct__qp must give the same per-point errors. Each constructor
 * must give a working instance that fails once disposed. Main must print the result or report the
 * failure, and each test disposes or restores what it changes.
 */
package bralerio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class bralerio_2Test
{
    /** Two points on the Pareto front, one off it and one out of bounds. */
    private static final double[][] GENERATION = {{0.25, 0, 0}, {0, 0, 0}, {0.5, 0.5, 0.1}, {0.5, 6, 0}};

    /**
     * Rows follow the input points and column 0 holds each point's error; near-zero values are
     * compared within 1e-8, the out-of-bounds value exactly.
     */
    private static void assertErrors(Object output)
    {
        double[][] errors = (double[][]) output;
        assertEquals(4, errors.length);
        assertEquals(0, errors[0][0], 1e-8);
        assertEquals(0, errors[1][0], 1e-8);
        assertTrue(errors[2][0] > 0.1);
        assertEquals(2, errors[3][0]);
    }

    @Test
    void computesTheErrorsOfAGenerationInEachForm() throws MWException
    {
        bralerio_2 component = new bralerio_2();
        try {
            assertErrors(component.kkt_error_single_generation_direct__qp(1, (Object) GENERATION)[0]);
            Object[] lhs = new Object[1];
            component.kkt_error_single_generation_direct__qp(lhs, new Object[] {GENERATION});
            assertErrors(lhs[0]);
            // Arrays.asList gives a fixed-size list whose one null slot still accepts set, so the
            // output can be written into it in place, which an immutable List.of could not take.
            List<Object> lhsList = Arrays.asList(new Object[1]);
            component.kkt_error_single_generation_direct__qp(lhsList, List.of((Object) GENERATION));
            assertErrors(lhsList.get(0));
            // Asking for two outputs must fail, and the message is the error text of the call,
            // which this runtime takes from Octave's output.
            MWException tooMany = assertThrows(MWException.class,
                () -> component.kkt_error_single_generation_direct__qp(2, (Object) GENERATION));
            assertTrue(tooMany.getMessage().contains("called with too many outputs"));
        } finally {
            component.dispose();
        }
    }

    @Test
    void createsAndDisposesInstances() throws MWException
    {
        double[][] outOfBounds = {{2, 0, 0}};
        // After construction the caller's options must still hold a null source, so the
        // constructor must not write its source into them.
        MWComponentOptions options = new MWComponentOptions(MWCtfExtractLocation.EXTRACT_TO_CACHE, null);
        bralerio_2 first = new bralerio_2(options);
        assertNull(options.getCtfSource());
        bralerio_2 second = new bralerio_2("src/main/resources/bralerio");
        assertEquals(2, ((double[][]) first.kkt_error_single_generation_direct__qp(1, (Object) outOfBounds)[0])[0][0]);
        assertEquals(2, ((double[][]) second.kkt_error_single_generation_direct__qp(1, (Object) outOfBounds)[0])[0][0]);

        first.dispose();
        assertThrows(MWException.class, () -> first.kkt_error_single_generation_direct__qp(1, (Object) outOfBounds));
        // The second instance was never disposed on its own, so its failure shows that
        // disposeAllInstances reached it.
        bralerio_2.disposeAllInstances();
        assertThrows(MWException.class, () -> second.kkt_error_single_generation_direct__qp(1, (Object) outOfBounds));
        // A folder that does not exist must fail at construction, not at the first call.
        assertThrows(MWException.class, () -> new bralerio_2("no/such/folder"));
    }

    @Test
    void mainPrintsTheErrorsOrTheFailure()
    {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        ByteArrayOutputStream failure = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        System.setErr(new PrintStream(failure));
        try {
            bralerio_2.main(new String[] {"[0.5 6 0; 0.5 0 7]"});
            // With no argument, main must not throw; the expected MWException appears on
            // System.err instead.
            bralerio_2.main(new String[0]);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        // Octave shows an unassigned result as ans, here a 2-by-1 column, because runMain calls
        // the function without assigning its outputs.
        assertEquals("ans =\n\n   2\n   5\n\n", printed.toString());
        assertTrue(failure.toString().contains("MWException"));
    }
}
