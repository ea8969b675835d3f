/*
 * Error-code column like its parent, but its constructor replaces item info 4 with 2.
 */
package lanvivan.sn2.controller.com.column;

public class SJctrErrorColumnfromPoolDetail extends SJctrErrorColumn {

    public SJctrErrorColumnfromPoolDetail(String aKey) {
        super(aKey);
        setItemInfo(2);
    }
}
