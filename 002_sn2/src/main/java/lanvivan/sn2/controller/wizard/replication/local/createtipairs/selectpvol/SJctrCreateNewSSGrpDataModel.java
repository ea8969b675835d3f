package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;

/**
 * Holds the prefix and initial-number text boxes used to name newly created snapshot groups.
 */
public class SJctrCreateNewSSGrpDataModel extends SJctrSimpleDataModel {

    // Prefix
    private final String KEY_PREFIX = "COM_PREFIX";
    // Initial number
    private final String KEY_INITNUM = "COM_INITNUM";
    // inputRegex
    private final Pattern PTN_SS_Grp_PreFixName = Pattern.compile("[0-9a-zA-Z,-./:@\\\\_]{0,"+SNAPSHOTGROUP_LEN_MAX+"}");
    /**
     * Digits only, up to 9, so the number stays within int range; an empty value also matches.
     */
    private final Pattern PTN_SS_Grp_InitialNum = Pattern.compile("[0-9]{0,9}");
    // Number of Snapshot groups
    public static final int SNAPSHOTGROUP_NUM_MIN = 1; 
    /**
     * Upper bound for groups created in one go.
     */
    public static final int CREATE_SNAPSHOTGROUP_NUM_MAX = 1024;
    // length ofSnapshot group
    public static final int SNAPSHOTGROUP_LEN_MIN = 1;
    /**
     * Limit on the combined prefix and initial-number length, e.g. a 30-character prefix plus
     * "123" gives 33 and fails.
     */
    public static final int SNAPSHOTGROUP_LEN_MAX = 32;

    private SJctrTextBoxDataModel prefixTextBox = null;
    private SJctrTextBoxDataModel initialNumTextBox = null;

    public SJctrCreateNewSSGrpDataModel() {
        prefixTextBox = new SJctrTextBoxDataModel();
        this.addDataModel(KEY_PREFIX, prefixTextBox);
        initialNumTextBox = new SJctrTextBoxDataModel();
        this.addDataModel(KEY_INITNUM, initialNumTextBox);
    }

    /**
     * Calculates how many snapshot groups can still be created, taking the existing ones into account.
     * The result is 2048 minus the number of existing groups, not below 0 and at most 1024.
     * @param ssGrpNum number of existing snapshot groups
     * @return maximum number of snapshot groups that can be created
     */
    private int getSnapshotGroupMaxNum(int ssGrpNum){
        // Example: with 1500 existing groups, 2048 - 1500 = 548 may be created; with 500 existing,
        // 1548 is capped to 1024.
        int maxNum = 2048;
        maxNum -= ssGrpNum;
        if (maxNum < 0){
            maxNum = 0;
        }
        return Math.min(maxNum , CREATE_SNAPSHOTGROUP_NUM_MAX);
    }
    /**
     * Validates the prefix and the initial number.
     *  
     * @param ssgrpNum number of snapshot groups to create
     */
    public boolean checkInputData(int ssgrpNum) {
        // Problems are reported through createError, not through this flag, which stays true.
        boolean result = true;
        
        // validate PreFixName
        String prefix = prefixTextBox.getValue();
        // Empty input matches both patterns, so the length check below is what rejects an empty
        // name.
        if (!checkPattern(prefix, PTN_SS_Grp_PreFixName)) {
            SJctrCreateTIPairUtility.createError(105472);
        }
        
        // validate InitNum
        String strInitNum = initialNumTextBox.getValue();
        if (!checkPattern(strInitNum, PTN_SS_Grp_InitialNum)) {
            SJctrCreateTIPairUtility.createError(105472);
        }

        // length check
        int prefix_len = prefix.length();
        int initNum_Len = strInitNum.length();
        int total_Len = prefix_len + initNum_Len;
        // Example: an empty prefix with an empty number gives length 0, below the minimum of 1.
        if (total_Len < SNAPSHOTGROUP_LEN_MIN || SNAPSHOTGROUP_LEN_MAX < total_Len) {
            SJctrCreateTIPairUtility.createError(105472);

        }
        
        // an initial number is required when creating more than one group
        if ((initNum_Len == 0 && SNAPSHOTGROUP_NUM_MIN < ssgrpNum)) {
            SJctrCreateTIPairUtility.createError(205087);
        }

        return result;
    }

    public String getPreFixValue() {
        return prefixTextBox.getValue();
    }

    public String getInitialNumValue() {
        return initialNumTextBox.getValue();
    }

    /**
     * matches() tests the whole string, not a substring, so any character outside the class fails.
     */
    private boolean checkPattern(String value, Pattern ptn) {
        Matcher matcher = ptn.matcher(value);
        return matcher.matches();
    }

}
