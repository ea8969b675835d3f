/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.common;

public interface Robj_interface_QSPoolVolData extends java.io.Serializable {

	long getLErrorCode();

	short getSCU();

	short getSLDEV();

	short getSLDKC();

	void setSCU(short p0);

	void setSLDEV(short p0);

	void setSLDKC(short p0);
}
