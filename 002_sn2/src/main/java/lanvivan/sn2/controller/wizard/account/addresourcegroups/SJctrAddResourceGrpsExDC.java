package lanvivan.sn2.controller.wizard.account.addresourcegroups;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * An owner controller class of the dialog that displays resource group selection screen.<br>
 * <br>[Inherit information]
 * <dd>SJctrAddResourceGrpsDC
 */
public class SJctrAddResourceGrpsExDC extends SJctrAddResourceGrpsDC {

	// Key for SJctrAddResourceGrpsAllRsgInfDataModel
	private static final String COM_ALL_RSG_INF = "COM_ALL_RSG_INF";

	// Attribute name for Title + Tip.
	private static final String COM_GUIDANCEKEY = "ACCOUNT/DISP_DI_114S-2";

	// Title for Dialog
	public static final String TITLE = "ASSIGN_RES_GRP";

	/**
	 * The title is looked up from the TITLE guidance key rather than being a literal string.
	 */
	@Override
	public String getDispName() {
		// Get title.
		return getComUtility().getGuidance(TITLE);
	}

	/**
	 * Initial Tip
	 */
	@Override
	public void initGuidance( SJctrComUtility util ){
		// This guidance key supplies both the title and the tip text for this dialog.
		String guidance = COM_GUIDANCEKEY;
		super.initGuidance( util, guidance );
	}

	@Override
	protected void initDataModel() {
		// Parent models are registered first, then the model holding all resource groups is added.
		super.initDataModel();

		//Add data model for All resource group
		addDataObjectModel(COM_ALL_RSG_INF, new SJctrAddResourceGrpsAllRsgInfDataModel());
	}

}
