package com.talvitro.readbook.model.bean.classDetail;

import com.talvitro.readbook.model.bean.tcdetail.CurriculumOutlines;

/**
 * One lesson of a class outline. The same record as a package's CurriculumOutlines, under the name
 * the class detail list registers its binder for.
 */
public class ClassMuluBean extends CurriculumOutlines {
}
