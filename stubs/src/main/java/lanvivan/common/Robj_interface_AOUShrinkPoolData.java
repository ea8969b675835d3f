/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.common;

public interface Robj_interface_AOUShrinkPoolData {

	int getLErrorCode();

	lanvivan.common.Robj_interface_QSPoolVolData[] getObjPoolVolData();

	short getSPoolId();

	void setObjPoolVolData(lanvivan.common.Robj_interface_QSPoolVolData[] objPoolVolData);

	void setSPoolId(short sPoolId);
}
