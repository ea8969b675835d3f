/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HUR1DataVol implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public int culdev;

	public java.lang.Object hostGroup;

	public java.lang.Object lun;

	public java.lang.Object port;
}
