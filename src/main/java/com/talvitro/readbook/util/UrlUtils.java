/*
 * Holds the fixed network addresses the rest of the app calls, as public static constants with no
 * instance state. Most addresses are built by appending a path to one of three base hosts: HOST
 * for the User-Server paths, HOST2 for module paths such as textbook, coupons, questionBank and
 * classRing, and HOST4 for play and statistics paths. A few addresses are full literals that
 * ignore those hosts: the websocket, the question page, the portal pages and the partner jump
 * page. Every field here is a compile-time constant, so classes that read one get its text copied
 * in when they are compiled, and editing a host means recompiling those callers too. The two
 * version methods return fixed literals on each call.
 */
package com.talvitro.readbook.util;

/**
 * Has only static members, so callers reach everything through the class name; an instance would
 * carry no state.
 */
public class UrlUtils {
    /**
     * An int compile-time constant, so callers embed the value 10 when compiled. Changing it takes
     * effect in a caller only after that caller is rebuilt.
     */
    public static final int ROWS=10;

    public static final String HOST="https://userserver.example/";//用户端口
    /**
     * Base for the module paths: textbook, coupons, questionBank, contentStyle, vip, appraisal,
     * motivational, pkContest, curriculum, lbCurriculum, mentality and classRing. Changing it
     * moves all of them at once.
     */
    public static final String HOST2="https://currserver.example/";

    /**
     * Base for the play, playback, lbCurrPlay and fmOrClass paths. Both the add...Data addresses
     * that send data and the chart and grow-up queries resolve against it.
     */
    public static final String HOST4="https://statistics.example/";
    /**
     * The two video bases and IMG_URL are not joined to any path in this class. Each ends with a
     * slash, so a caller can append a relative path directly.
     */
    public static final String VIDEO_URL_BQ="https://videosd.example/";//视频通道，标清渠道
    public static final String VIDEO_URL_CQ="https://videohd.example/";//视频通道

    public static final String IMG_URL="https://images.example/";

    /**
     * A plain String constant that no address in this class uses. Like the other fields, it is
     * inlined into callers at compile time.
     */
    public static final String APP_ID="YOUR_WECHAT_APP_ID";

    /**
     * Returns the literal 50 and reads nothing else. Because this is a method call rather than a
     * constant field, callers see a changed value without being recompiled.
     */
    public static int getVersionCode() {
        return 50;
    }

    /**
     * Returns the fixed text "3.7.0". Neither version value is derived from the other, so editing
     * one leaves the other unchanged.
     */
    public static String getVersionName() {
        return "3.7.0";
    }


    /**
     * The textbook block below resolves against HOST2, while these two card addresses and the
     * other User-Server paths resolve against HOST. A similar-looking path therefore reaches a
     * different server depending on which base it uses.
     */
    public static final String URL_MY_CARD=HOST+"User-Server/MyStudyCards";
    public static final String URL_TYPE_SELECT=HOST+"User-Server/getChoiceAndGrade";
    public static final String URL_SEARCH_SJ=HOST2+"textbook/getTextbooks";//关键字查询,教材目录
    public static final String URL_PDF_DETAIL=HOST2+"textbook/getTextbookDetails";//教材目录详情
    /**
     * Distinct from URL_LIVE_HK even though both end in getUrl: this one is under textbook/ and
     * that one is under curriculum/.
     */
    public static final String URL_PDF_LOADER=HOST2+"textbook/getUrl";//教材地址
    public static final String URL_TYPE_SJ=HOST2+"textbook/getTextbookVersions";//获取关键字,教材目录

    public static final String URL_MY_YOUHUI=HOST2+"coupons/getUserCoupons";//我的优惠券
    public static final String URL_QUERY_YOUHUI=HOST2+"coupons/getCoupons";//查询优惠券
    /**
     * URL_LQ_YOUHUI and URL_LQDQ_YOUHUI share the same comment but point at different hosts and
     * paths: HOST2 coupons/insertCouponsUser here, and HOST User-Server/addCouponsUser on the next
     * line.
     */
    public static final String URL_LQ_YOUHUI=HOST2+"coupons/insertCouponsUser";//领取
    public static final String URL_LQDQ_YOUHUI=HOST+"User-Server/addCouponsUser";//领取
    public static final String URL_DD_YOUHUI=HOST2+"coupons/getCouponsUse";//订单优惠券


    public static final String URL_EXAM=HOST2+"questionBank/getQuestionBankGradeAndSubject";//题库的nkx
    /**
     * Sits among the exam addresses but resolves against HOST4, the statistics base, not HOST2.
     */
    public static final String URL_KM=HOST4+"play/getPlayAndBackChart";//课程趋势

    public static final String URL_EXAM_HIS=HOST2+"questionBank/getUserQuestionScoreRecord";//历史测评
    public static final String URL_EXAM_HISKM=HOST2+"questionBank/getUserScoreRecordSubject";//历史测评科目

    public static final String URL_EXAM_START=HOST2+"questionBank/getUserScoreQuestion";//开始测评
    public static final String URL_EXAM_CHECK=HOST2+"questionBank/getQuestionScores";//测评分数
    public static final String URL_EXAM_DF=HOST2+"questionBank/updateUserQuestionScoreRecordAnalysisScore";//测评打分
    public static final String URL_EXAM_COMMIT=HOST2+"questionBank/getUserScoreQuestionDetails";//测评解析

    public static final String URL_QUEST_FILTER=HOST2+"questionBank/getQuestionBankQuestionFilter";//年级科目筛选
    public static final String URL_QUEST_DETAIL=HOST2+"questionBank/getQuestionBankQuestionByFilter";//题目列表
    public static final String URL_QUEST_COLLECT=HOST2+"questionBank/addOrDelQuestionCollect";//题目收藏
    public static final String URL_QUEST_COMMIT=HOST2+"questionBank/getUserQuestionDetails";//题目详情
    public static final String URL_QUEST_JC=HOST2+"questionBank/addQuestionBankErrorCorrection";//题目纠错
    public static final String URL_QUEST_VERSION=HOST2+"questionBank/getQuestionBankTypeAndVersion";
    public static final String URL_QUEST_VERSION_BB=HOST2+"questionBank/getQuestionBankVersionsById";

    public static final String URL_QUEST_TJ=HOST2+"questionBank/getQuestionBankTitleHolders";//推荐题库
    public static final String URL_QUEST_TJ_ML=HOST2+"questionBank/getCataloguesByTitleHolderId";//推荐题库目录

    public static final String URL_QUEST_TYPE=HOST2+"questionBank/getQuestionBankSortAndUserQuestionRecord";
    public static final String URL_QUEST_COLLECT_NK=HOST2+"questionBank/getUserCollectQuestionGradeAndSubjects";
    public static final String URL_QUEST_COLLECT_ML=HOST2+"questionBank/getUserQuestionCollect";
    public static final String URL_QUEST_COLLECT_LIST=HOST2+"questionBank/getUserCollectQuestions";

    public static final String URL_QUEST_WRONG_NK=HOST2+"questionBank/getUserMistakeQuestionGradeAndSubjects";
    public static final String URL_QUEST_WRONG_ML=HOST2+"questionBank/getUserQuestionMistakeAndNum";
    public static final String URL_QUEST_WRONG_LIST=HOST2+"questionBank/getUserMistakeQuestions";
    public static final String URL_QUEST_WRONG_DEL=HOST2+"questionBank/deleteUserMistakeQuestion";

    public static final String URL_SCHOOL_QUERY=HOST+"User-Server/querySchoolByArea";//查询学校
    /**
     * URL_CARD_BIND, URL_BIND_CARD and URL_BIND_CARDID share one comment but are three separate
     * paths: bindingCard, bindingStudycards and bindingStudycardsByCardId.
     */
    public static final String URL_CARD_BIND=HOST+"User-Server/bindingCard";//绑卡
    public static final String URL_BIND_CARD=HOST+"User-Server/bindingStudycards";//绑卡
    public static final String URL_BIND_CARDID=HOST+"User-Server/bindingStudycardsByCardId";//绑卡
    public static final String URL_QUERY_CARD=HOST+"User-Server/getStudycardSSQX";//查询生效学习卡

    public static final String URL_ORDER_CREATE=HOST+"User-Server/azWxCreateOrder";//生成订单
    public static final String URL_MY_DINGDAN=HOST+"User-Server/myBuyOrder";//我的订单

    public static final String URL_MY_SC=HOST+"User-Server/myCollect";
    public static final String URL_MY_HIS=HOST2+"curriculum/getPlayRecords";//播放历史
    public static final String URL_MY_CLASS=HOST+"User-Server/myCurr";

    public static final String URL_DATA_CLASS=HOST+"User-Server/queryDayMyCurr";//周课表
    public static final String URL_CARD_CLASS=HOST+"User-Server/myCurrXxkKc";

    /**
     * URL_GET_INFO and URL_INFO_UPLOAD differ only by the Hx suffix (userSettingHx versus
     * userSetting), as do URL_GET_INFO2 and URL_INFO_BUCHONG, so the two pairs are easy to
     * confuse.
     */
    public static final String URL_GET_INFO=HOST+"User-Server/userSettingHx";//个人信息
    public static final String URL_GET_INFO2=HOST+"User-Server/userInfoSupplyHx";//个人信息补充

    public static final String URL_QD_COMMIT=HOST2+"contentStyle/addUserSignIn";//提交签到
    public static final String URL_QD_DETAIL=HOST2+"contentStyle/getUserSignInDetails";//签到详情

    /**
     * Resolves to contentStyle/getUserCoupons, a different path from URL_MY_YOUHUI's
     * coupons/getUserCoupons, although both are on HOST2.
     */
    public static final String URL_HOME_LIST=HOST2+"contentStyle/getUserCoupons";//优惠券
    public static final String URL_HOME_ITEM=HOST+"User-Server/allSubject";//科目

    public static final String URL_HOME_LIST_MORE=HOST2+"contentStyle/getContentStyleContent";//更多专栏内容
    public static final String URL_HOME_WZ=HOST2+"contentStyle/getArticleDetails";//文章
    public static final String URL_HOME_DY=HOST2+"contentStyle/addUserLbCurr";//订阅
    public static final String URL_HOME_JILEI=HOST2+"contentStyle/getContentStyleAccumulationDetails";//获取计划累积情况


    public static final String URL_VIP_LIST=HOST2+"vip/getVips";//vip列表
    public static final String URL_VIP_ZB=HOST2+"vip/getVipZbCurrs";//vip直播
    public static final String URL_VIP_LB=HOST2+"vip/getVipLbCurrs";//vip录播

    /**
     * These three data-sending addresses use HOST4, one per prefix: play, playback and lbCurrPlay.
     */
    public static final String URL_TJZB=HOST4+"play/addPlayData";//统计
    public static final String URL_TJHF=HOST4+"playback/addPlaybackData";//统计
    public static final String URL_TJLB=HOST4+"lbCurrPlay/addLbCurrPlayData";//统计

    public static final String URL_TJ_HF=HOST4+"playback/queryPlaybackChart";//回放图
    public static final String URL_TJ_ZB=HOST4+"play/queryPlayChart";//直播图
    public static final String URL_XQCP_LIST=HOST2+"appraisal/getAppraisal";//学情测评列表
    public static final String URL_XQCP_RESULT=HOST2+"appraisal/getAppraisalResult";//学情测评结果
    public static final String URL_XQCP_HISTORY=HOST2+"appraisal/getAppraisalUserHistory";//学情测评历史


    public static final String URL_LZ_DETAIL=HOST2+"motivational/getLZClassDetails";//励志课程详情课程
    public static final String URL_LZ_DETAIL_COM=HOST2+"motivational/getLZClassCommentDetails";//励志课程详情信息
    public static final String URL_COMMON_ZAN_LZ=HOST2+"motivational/insertCommentGreat";//评论点赞
    public static final String URL_ZAN_LZ=HOST2+"motivational/insertGreat";//点赞

    public static final String URL_COMMON_COMMIT_LZ=HOST2+"motivational/insertComment";//提交评论
    public static final String URL_VIDEO_URL=HOST2+"motivational/getVideoUrl";//视频地址
    public static final String URL_COLLECT_LZ=HOST2+"motivational/insertLZClassCollect";//收藏

    public static final String URL_PK_SD=HOST2+"pkContest/getPkContestList";//pk上获取题目
    /**
     * A complete ws address with a fixed numeric host and port. It is not built from any HOST
     * constant, so changing the bases leaves it where it is.
     */
    public static final String URL_PK_SOCKTE="ws://203.0.113.10:5082/websocket";//pksocket地址
    public static final String URL_PK_TOP=HOST2+"pkContest/getPkContestTop";//获取排名条
    public static final String URL_PK_HIS=HOST2+"pkContest/getUserPkContentList";//PK记录


    public static final String URL_LIVE_ZB=HOST2+"curriculum/getcode";//直播地址
    public static final String URL_LIVE_HK=HOST2+"curriculum/getUrl";//回看地址

    public static final String URL_TYPE_PY2=HOST2+"lbCurriculum/getLbGradeSubjectVersion";
    public static final String URL_TYPE_PY=HOST2+"lbCurriculum/getLbGradeAndSubjectAndVersion";//评优的nkx
    public static final String URL_TYPE_CARD=HOST+"User-Server/getXxkSubjectAndGrade";//习学卡的nkx

    public static final String URL_PY_TYPE=HOST2+"lbCurriculum/getLbcurriculumType";
    public static final String URL_PY_LIST=HOST2+"lbCurriculum/getLbCurriculum";//获取评优课列表
    public static final String URL_PY_VIDEO=HOST2+"lbCurriculum/getPlayUrl";//评优课视频地址
    public static final String URL_PY_DETAIL=HOST2+"lbCurriculum/getLbCurrDetails";//评优课详情
    public static final String URL_PY_BB=HOST2+"lbCurriculum/getLbversion";//评优课版本
    public static final String URL_PY_TEACHER=HOST2+"lbCurriculum/getTeacherIntroduce";//教师详情
    public static final String URL_PY_COLLECT=HOST2+"curriculum/insertOrDelCollect";//评优收藏
    /**
     * Resolves to exactly the same string as URL_FREE_BM. Both are compile-time constants, so they
     * are also the same interned String object. Editing the path of one does not change the other.
     */
    public static final String URL_FREEHY_BM=HOST+"User-Server/payZero";//免费活动报名


    public static final String URL_INFO_UPLOAD=HOST+"User-Server/userSetting";//上传信息
    public static final String URL_INFO_BUCHONG=HOST+"User-Server/userInfoSupply";//补充信息
    public static final String URL_INFO_DW=HOST2+"pkContest/getUserPkContentDetails";//PK段位信息
    public static final String URL_LIST_JB=HOST2+"pkContest/getUserTrophiesRecord";//PK奖杯记录
    public static final String URL_LIST_XB=HOST2+"pkContest/getUserGoldRecord";//PK金币记录

    public static final String URL_JL_XL=HOST2+"mentality/insertUserPlayRecorded";//播放记录
    public static final String URL_COMMON_XL=HOST2+"mentality/getComment";//评论列表
    /**
     * Uses the same endpoint name, insertLZClassCollect, as URL_COLLECT_LZ, but under mentality/
     * instead of motivational/, so the two are different addresses.
     */
    public static final String URL_COLLECT_XL=HOST2+"mentality/insertLZClassCollect";//收藏
    public static final String URL_COMMON_COMMIT_XL=HOST2+"mentality/insertComment";//提交评论
    public static final String URL_COMMON_ZAN_XL=HOST2+"mentality/insertCommentGreat";//点赞
    public static final String URL_XLFM_DETAIL=HOST2+"mentality/getFMDetails";//FM详情
    public static final String URL_XLY_LIST=HOST+"User-Server/queryTrainingCamp";//训练营列表
    public static final String URL_XLY_DE_TM=HOST+"User-Server/queryTopic";//详情题目
    public static final String URL_XLY_DE_ANS=HOST+"User-Server/queryAnswer";//详情答案
    public static final String URL_XLY_ANS_SUB=HOST+"User-Server/addAnswer";//详情答案提交
    public static final String URL_XL_TJ=HOST4+"fmOrClass/addFmOrClassData";//统计

    public static final String URL_GROW_WEL=HOST4+"play/getGrowUpTop";//头部欢迎
    public static final String URL_GROW_DETAIL=HOST4+"play/getGrowUpBody";//详情部分
    /**
     * Identical to URL_CLASS_JP (HOST2 plus curriculum/getCurrJP). Both names reach the same
     * endpoint.
     */
    public static final String URL_CS=HOST2+"curriculum/getCurrJP";//测试
    public static final String URL_GROW_DETAILS=HOST4+"play/getGrowUpBodyXin";//详情部分
    public static final String URL_GROW_XF=HOST2+"curriculum/getUserScoreAmount";//学分

    public static final String URL_GROWUSER_DETAILS=HOST2+"classRing/getUserStudyDetails";//详情部分



    public static final String URL_FREE_BM=HOST+"User-Server/payZero";//免费报名

    public static final String URL_PAY_ZFB=HOST+"User-Server/azAliPayCurr";//支付宝支付

    /**
     * Identical to URL_CLASS_SELECT, as both append curriculum/getAllBySearch to HOST2.
     */
    public static final String URL_KC_ALL=HOST2+"curriculum/getAllBySearch";//查询课程
    public static final String URL_CURR_OUTLINE=HOST2+"curriculum/getUserCurrOutline";//大纲
    public static final String URL_CLASS_JP=HOST2+"curriculum/getCurrJP";//查询课程精品
    public static final String URL_CLASS_COMMON=HOST2+"curriculum/getComment";//查询课程评论数
    public static final String URL_CLASS_SELECT=HOST2+"curriculum/getAllBySearch";//课程精选
    public static final String URL_CHECK_PERMISSION=HOST2+"curriculum/getIsUsable";//查询权限
    public static final String URL_CLASS_TJ=HOST2+"classRing/getClassRingUserDuration";//统计区间
    public static final String URL_CZ_TC=HOST2+"curriculum/getCP";//权限套餐
    public static final String URL_COLLECT_CLASS=HOST2+"curriculum/insertCurrCollect";
    public static final String URL_COMMON_COMMIT=HOST2+"curriculum/insertComment";//提交评论
    public static final String URL_COMMON_ZAN=HOST2+"curriculum/insertGreat";//点赞

    public static final String URL_BXQ_TYPE=HOST2+"classRing/getUserClassIdentity";//班级类型
    public static final String URL_BXQ_CZ=HOST2+"classRing/updateUserIsClassRingUser";//更新班级圈用户
    public static final String URL_BXQ_FM=HOST2+"classRing/getClassRingImg";//获取封面
    public static final String URL_BXQ_NAME=HOST2+"classRing/getUserNameAndImg";//获取真实姓名
    public static final String URL_BXQ_FM_UPDATE=HOST2+"classRing/updateClassRingClassImg";//修改封面
    public static final String URL_BXQ_VIDEO=HOST2+"classRing/getCurrUrl";//视频地址
    public static final String URL_BXQ_MB=HOST2+"classRing/getClassRingTemplate";//模版列表
    public static final String URL_BXQ_MB_DETAIL=HOST2+"classRing/getClassRingTemplateContent";//模版内容

    public static final String URL_BXQ_C_DETAIL=HOST2+"classRing/getClassRingUserClass";//创建者详情
    public static final String URL_BXQ_DELETE=HOST2+"classRing/deleteClassRingClass";//删除班级
    public static final String URL_BXQ_C_UPDATE=HOST2+"classRing/updateClassRingClass";//修改
    public static final String URL_BXQ_C_CREATE=HOST2+"classRing/addClassRingClass";//创建
    public static final String URL_BXQ_SQ=HOST2+"classRing/getClassRingUserApplyClass";//申请
    public static final String URL_BXQ_C_APPLY=HOST2+"classRing/addUserApplyClass";//申请
    public static final String URL_BXQ_SQ_APPLY=HOST2+"classRing/updateUserApplyClassStatus";//同意或者拒绝

    public static final String URL_BXQ_S_DETAIL=HOST2+"classRing/getClassRingStudentClass";//学生班级信息
    public static final String URL_BXQ_S_BJ_DETAIL=HOST2+"classRing/getClassRingStudentClassDetails";//班级详情
    public static final String URL_BXQ_CXJG=HOST2+"classRing/getUserClassQuestionRecord";//查询结果（用户）
    public static final String URL_BXQ_S_FB_DETAIL=HOST2+"classRing/getClassRingIssueDetailsStudent";//学生发布班级统计
    public static final String URL_BXQ_BJ_DETAIL=HOST2+"classRing/getClassDetails";//班级详情
    public static final String URL_BXQ_FB_DETAIL=HOST2+"classRing/getClassRingIssueDetailsTeacher";//老师端发布列表
    public static final String URL_BXQ_FB_BJ=HOST2+"classRing/getTeacherClass";//老师端班级
    public static final String URL_BXQ_FB_KM=HOST2+"classRing/getClassRingSubject";//老师端科目

    public static final String URL_BXQ_FB=HOST2+"classRing/addTeacherIssue";//作业题目发布（老师）
    /**
     * The string ends with "#/?", so anything a caller appends follows the fragment marker. Under
     * URL rules it stays in the fragment and is not sent to the server as an HTTP query string.
     */
    public static final String URL_BXQ_TK="https://question.example/#/?";//作业题目

    public static final String URL_BXQ_Tj=HOST2+"classRing/getClassRingUserCurrStatistics";//老师统计
    public static final String URL_BXQ_SEFB=HOST2+"classRing/getTeacherIssue";//发布
    /**
     * URL_BXQ_TXUEL and URL_BXQ_TXUNL share a comment but differ: one ends in
     * getClassRingAlumniBook and the other in getClassRingAddressBook.
     */
    public static final String URL_BXQ_TXUEL=HOST2+"classRing/getClassRingAlumniBook";//通讯录
    public static final String URL_BXQ_TXUNL=HOST2+"classRing/getClassRingAddressBook";//通讯录
    public static final String URL_BXQ_SFBZ=HOST2+"classRing/updateClassRingClassIdentity";//身份转班


    public static final String URL_BXQ_SUBMIT=HOST2+"classRing/insertIssueUser";//学生提交


    public static final String URL_BXQ_KMZY=HOST2+"classRing/getClassIssueStudentByClassId";//班级学生作业
    public static final String URL_BXQ_ZYPG=HOST2+"classRing/getClassRingIssueUserSubmit";//学生提交作业
    public static final String URL_BXQ_ZYJD=HOST2+"classRing/getClassRingIssueStudentStatictics";
    public static final String URL_BXQ_ZYTJ_LIST=HOST2+"classRing/getClassRingIssueUser";

    public static final String URL_BXQ_ADD_PY=HOST2+"classRing/updateClassRingIssueUser";//改变赞

    public static final String URL_BXQ_T_UPLOAD=HOST2+"classRing/addClassRingTeacher";//老师信息上传


    public static final String URL_DENGLU_MM=HOST+"User-Server/login";//登录
    /**
     * A separate path from URL_DENGLU_MM; the two differ only by the trailing 2 (login2 versus
     * login).
     */
    public static final String URL_DENGLU_DX=HOST+"User-Server/login2";
    public static final String URL_DENGLU_LS=HOST+"User-Server/updateTemporaryAccount";
    public static final String URL_SEND_DX=HOST+"User-Server/sendSms";
    public static final String URL_CHECK_DX=HOST+"User-Server/checkMsg";
    public static final String URL_ZHUCE=HOST+"User-Server/register";
    public static final String URL_FORGET_PASS=HOST+"User-Server/forgetPassword";
    public static final String URL_YANZHENG=HOST+"User-Server/checkPhone";//验证手机号

    public static final String URL_CARD_TYPE_SEARCH=HOST+"User-Server/getNewstudycardsType";

    public static final String URL_AREA_QUERY=HOST+"User-Server/queryRegionByPid";

    public static final String URL_AVA_UPLOAD=HOST+"User-Server/fdfstestUpdate";

    public static final String URL_CARD_Stage=HOST+"User-Server/getStageGrades";

    public static final String URL_YOUHUI_BY_CITY=HOST+"User-Server/queryUserCityCoupons";//城市优惠券

    public static final String URL_TONGJI=HOST+"User-Server/sendStatistics";
    /**
     * The path ends in a fixed "/0" segment baked into the constant, so a caller that needs
     * another segment must build its own string.
     */
    public static final String URL_APP_UPDATE=HOST+"User-Server/queryAppVersion/0";
    public static final String URL_CHECK_SIGN=HOST+"User-Server/judgeToken";
    /**
     * The four portal addresses are full literals that carry their page route after "#/", so none
     * of them moves when HOST, HOST2 or HOST4 change.
     */
    public static final String URL_USER_CHANQUAN="https://m.portal.example/#/intellectual";
    public static final String URL_USER_YINSI="https://www.portal.example/#/privacy_h5";
    public static final String URL_USER_XIEYI="https://www.portal.example/#/privacy_h5copy";
    public static final String URL_USER_ABOUT="https://www.portal.example/#/aboutus_h5";
    /**
     * The string ends with "mobile=", so whatever a caller appends becomes the value of that query
     * parameter. This class does no encoding of the appended text.
     */
    public static final String URL_ZYTB="http://partner.example/jump.html?secretKey=YOUR_SECRET_KEY&mobile=";


}
