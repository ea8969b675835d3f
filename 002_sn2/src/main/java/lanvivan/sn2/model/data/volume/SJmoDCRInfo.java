package lanvivan.sn2.model.data.volume;

import lanvivan.sn2.model.data.SJmoModelData_Base;

public class SJmoDCRInfo extends SJmoModelData_Base {
}
