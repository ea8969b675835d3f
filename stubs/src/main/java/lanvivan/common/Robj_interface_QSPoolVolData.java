/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.common;

public interface Robj_interface_QSPoolVolData extends java.io.Serializable {

	long getLErrorCode();

	short getSCU();

	short getSLDEV();

	short getSLDKC();

	void setSCU(short SCU);

	void setSLDEV(short SLDEV);

	void setSLDKC(short SLDKC);
}
