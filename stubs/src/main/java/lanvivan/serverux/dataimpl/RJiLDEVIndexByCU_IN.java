/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiLDEVIndexByCU_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.common.Robj_interface_RJiCUIndex[] CUIndexArray;

	public RJiLDEVIndexByCU_IN() {
	}

	public RJiLDEVIndexByCU_IN(lanvivan.common.Robj_interface_RJiCUIndex[] CUIndexArray) {
		this.CUIndexArray = CUIndexArray;
	}
}
