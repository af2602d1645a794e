package u3c13;

/**
 * The request object that me.beltanix.dark.CopyDataTask.akmodsreq hands to the native library; the
 * Java side only passes it through.
 */
public class u3d70_2 {
}
