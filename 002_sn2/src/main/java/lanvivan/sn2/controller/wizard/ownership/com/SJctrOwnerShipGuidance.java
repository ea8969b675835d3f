/*
 * Holds guidance lookup keys as two-element {category, key} arrays and resolves them to display
 * text through SJctrComUtility.getGuidance. Callers pass one of the constants to
 * getOwnerShipGuidanceStr; the first element is either COMMON or COMPONENT, and the second is the
 * text key.
 */
package lanvivan.sn2.controller.wizard.ownership.com;

import lanvivan.sn2.controller.com.SJctrComUtility;

public class SJctrOwnerShipGuidance
{


	/**
	 * Resolves a key pair by passing element 0 as category and element 1 as key; any array whose
	 * length is not GUID_KEY_LENGTH returns the empty string without calling util.
	 */
	public static String getOwnerShipGuidanceStr(SJctrComUtility util, String[] keys)
	{
		String result = "";

		if(keys.length == GUID_KEY_LENGTH)
		{
			result = util.getGuidance(keys[0], keys[1]);
		}

		return result;
	}

	/**
	 * Required length of every key array; each constant below has exactly two elements.
	 */
	private final static int GUID_KEY_LENGTH       = 2;

    /**
     * The first element of each pair selects the guidance group passed as category to getGuidance.
     */
    public final static String[] SUMMARY		   	    =
    	{"COMMON",    "SUMMARY"};
    public final static String[] NUM_OF_DRV_CNTL_CHA    =
    	{"COMPONENT", "NUM_OF_DRV_CNTL_CHA"};
    public final static String[] COMPONENTS             =
    	{"COMMON",    "COMPONENTS"};

    public final static String[] CHASSIS_ID			    =
    	{"COMMON",    "CHASSIS_ID"};
    public final static String[] CHASSIS_TYPE		    =
    	{"COMPONENT", "CHASSIS_TYPE"};
    /**
     * DKC_BAR is the prefix that SJctrOwnerShipUtility.toChassisIdDisplay puts before a chassis
     * number.
     */
    public final static String[] DKC_BAR			    =
    	{"COMMON",    "DKC_BAR"};
    public final static String[] DRV_CNTL_CHA		    =
    	{"COMPONENT", "DRV_CNTL_CHA"};
    public final static String[] TEMP_DEGREE_C		        =
    	{"COMMON",    "TEMP_DEGREE_C"};
    public final static String[] WATT				        =
    	{"COMMON",    "WATT"};
    public final static String[] CLUSTER_1			    =
    	{"COMPONENT", "CLUSTER_1"};
    public final static String[] CLUSTER_2			    =
    	{"COMPONENT", "CLUSTER_2"};
    public final static String[] NUM_OF_MP_BLADES       =
    	{"COMPONENT", "NUM_OF_MP_BLADES"};
    public final static String[] BRACKET_LEFT		       =
    	{"COMMON",    "BRACKET_LEFT"};
    public final static String[] BRACKET_RIGHT	       =
    	{"COMMON",    "BRACKET_RIGHT"};
    public final static String[] PROCESSOR_BLADE       =
    	{"COMMON",    "PROCESSOR_BLADE"};
    public final static String[] MP_BLADE_ID		       =
    	{"COMMON",    "MP_BLADE_ID"};
    public final static String[] MP_BAR				       =
    	{"COMMON",    "MP_BAR"};
    /**
     * MPB prefixes blade IDs in toMpBladeIdDisplay, and MPB_OF_MPU prefixes the one-based numbers
     * from toMpBladeIdOfMpuDisplay.
     */
    public final static String[] MPB				       =
    	{"COMMON",    "MPB"};
    public final static String[] MPB_OF_MPU		       =
    	{"COMMON",    "MPB_OF_MPU"};
    public final static String[] MP_BLADE_ID_OF_MPU	=
    	{"COMMON",    "MP_BLADE_ID_OF_MPU"};
    public final static String[] MP_BLADE_NAME		    =
    	{"COMMON",    "MP_BLADE_NAME"};


    public final static String[] CLUSTER			    =
    	{"COMMON",    "CLUSTER"};
    public final static String[] AUTO_ASSIGNMENT	    =
    	{"COMMON",    "AUTO_ASSIGNMENT"};
    /**
     * ENABLED and DISABLED label the values 1 and 0 in toAutoAssignmentDisplay.
     */
    public final static String[] ENABLED			        =
    	{"COMMON",    "ENABLED"};
    public final static String[] DISABLED			        =
    	{"COMMON",    "DISABLED"};

    public final static String[] STATUS			        =
    	{"COMMON",    "STATUS"};

    /**
     * NORMAL, BLOCKED, FAILED2 and WARNING are the four status labels chosen by toStatusDisplay.
     */
    public final static String[] NORMAL			        =
    	{"COMMON",    "NORMAL"};

    public final static String[] BLOCKED			        =
    	{"COMMON",    "BLOCKED"};

    public final static String[] FAILED2		    		=
    	{"COMMON",    "FAILED2"};

    /**
     * The field name differs from its key: lookups use the string STS_WARNING.
     */
    public final static String[] WARNING		   		=
    	{"COMMON",    "STS_WARNING"};

    public final static String[] EDIT_PROCESSOR_BLADES	    =
    	{"COMMON",    "EDIT_PROCESSOR_BLADES"};

    public final static String[] EDIT_MP_BLADES			    =
    	{"COMMON",    "EDIT_MP_BLADES"};

    public final static String[] DISP_DI_106S               =
    	{"COMPONENT", "DISP_DI_106S"};

    public final static String[] ASTERISK                   =
    	{"COMMON",    "ASTERISK"};

    public final static String[] DISP_DI_106C               =
    	{"COMPONENT", "DISP_DI_106C"};
    public final static String[] SELECTED_MP_BLADES=
    	{"COMPONENT", "SELECTED_MP_BLADES"};

    /**
     * As with WARNING, the text keys MEASURE_LOCATION, AMB_TEMP_DEGC and INT_TEMP_DEGC differ from
     * these field names.
     */
    public final static String[] MEASURE_LOCATE=
    	{"COMPONENT", "MEASURE_LOCATION"};

    public final static String[] AMB_TEMP_DEGREES=
    	{"COMPONENT", "AMB_TEMP_DEGC"};

    public final static String[] INT_TEMP_DEGREES=
    	{"COMPONENT", "INT_TEMP_DEGC"};

}
