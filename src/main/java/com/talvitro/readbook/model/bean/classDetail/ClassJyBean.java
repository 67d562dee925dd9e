package com.talvitro.readbook.model.bean.classDetail;

import com.talvitro.readbook.model.bean.tcdetail.CurriculumTextbooks;

/**
 * One teaching material of a class. The same record as a package's CurriculumTextbooks, under the
 * name the class detail list registers its binder for.
 */
public class ClassJyBean extends CurriculumTextbooks {
}
