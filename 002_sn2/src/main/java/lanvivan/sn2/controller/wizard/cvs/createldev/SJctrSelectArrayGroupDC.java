/*
 * Data controller for the array group selection dialog, created with its display id. It registers
 * a table model under COM_TABLE and a footer model under COM_FOOTER.
 */
package lanvivan.sn2.controller.wizard.cvs.createldev;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;

public class SJctrSelectArrayGroupDC extends SJctrDataController {

	/**
	 * Passed to the base controller constructor as this dialog's display id.
	 */
	public static final int 	DISP_ID = 0x0200A016;

	public static final String	COM_TABLE   	= "COM_TABLE";
	public static final String	COM_ACTION      = "COM_ACTION";
	public static final String	COM_FOOTER      = "COM_FOOTER";
	
    	
	
	public SJctrSelectArrayGroupDC() throws SJcException {
		super(DISP_ID);
		
		initDataModel();
	}
	
	private void initDataModel() {
        
		addDataObjectModel(COM_TABLE, new SJctrDialogTableModel());
		addDataObjectModel(COM_FOOTER, new SJctrDialogFooterModel());
	}
}
