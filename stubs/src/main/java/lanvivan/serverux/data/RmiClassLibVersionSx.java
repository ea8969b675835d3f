/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * Version information of the device client library: its copyright lines (read from the library build).
 */
public class RmiClassLibVersionSx implements Serializable {

    private static final long serialVersionUID = 1L;

    public String strCopyright;
    public String strCopyrightHP;

    /** Resource holding the copyright lines of this library build (keys copyright, copyright.hp). */
    private static final String RESOURCE = "RmiClassLibVersionSx.properties";

    public RmiClassLibVersionSx() {
        java.util.Properties props = new java.util.Properties();
        java.io.InputStream in = RmiClassLibVersionSx.class.getResourceAsStream(RESOURCE);
        if (in != null) {
            try {
                props.load(in);
            } catch (java.io.IOException e) {
                props.clear();
            } finally {
                try {
                    in.close();
                } catch (java.io.IOException e) {
                    // nothing to do
                }
            }
        }
        strCopyright = props.getProperty("copyright", "");
        strCopyrightHP = props.getProperty("copyright.hp", strCopyright);
    }
}
