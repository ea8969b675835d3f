/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.common;

public interface Robj_interface_AOUShrinkPoolData {

	int getLErrorCode();

	Robj_interface_QSPoolVolData[] getObjPoolVolData();

	short getSPoolId();

	void setObjPoolVolData(Robj_interface_QSPoolVolData[] objPoolVolData);

	void setSPoolId(short sPoolId);
}
