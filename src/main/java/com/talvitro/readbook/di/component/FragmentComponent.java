/*
 * Declares the Dagger graph that fills the @Inject members of the app's fragments, with one
 * members-injection method per fragment class. The generated builder must be given the
 * ApiComponent instance, and Dagger calls its two provision methods, rejecting a null result
 * unless the method is marked @Nullable. @PerFragment-scoped bindings live as long as the
 * component object, not a fragment, so every fragment injected through the same instance shares
 * them. A fragment's injected fields stay null until its inject call has run.
 */
package com.talvitro.readbook.di.component;

import com.talvitro.readbook.di.module.FragmentModule;
import com.talvitro.readbook.di.module.PageModule;
import com.talvitro.readbook.di.scope.PerFragment;
import com.talvitro.readbook.ui.cladetail.ClassCommonFragment;
import com.talvitro.readbook.ui.cladetail.ClassDetailFragment;
import com.talvitro.readbook.ui.cladetail.ClassImgFragment;
import com.talvitro.readbook.ui.classes.ClassesFragment;
import com.talvitro.readbook.ui.common.CommonClassFragment;
import com.talvitro.readbook.ui.common.CommonLiZhiFragment;
import com.talvitro.readbook.ui.grow.GrowFragment;
import com.talvitro.readbook.ui.grow.GrowShareFragment;
import com.talvitro.readbook.ui.home.ClassJXFragment;
import com.talvitro.readbook.ui.home.HomeAllFragment;
import com.talvitro.readbook.ui.home.LoadMoreFragment;
import com.talvitro.readbook.ui.learn.LearnFragment;
import com.talvitro.readbook.ui.lizhi.LiZhiFragment;
import com.talvitro.readbook.ui.login.FindMsgFragment;
import com.talvitro.readbook.ui.login.LoginDXFragment;
import com.talvitro.readbook.ui.login.LoginFragment;
import com.talvitro.readbook.ui.login.LoginWanShanFragment;
import com.talvitro.readbook.ui.login.PassSetFragment;
import com.talvitro.readbook.ui.login.RegisterFragment;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.mine.MineFragment;
import com.talvitro.readbook.ui.mine.card.CardBindFragment;
import com.talvitro.readbook.ui.mine.card.CardFragment;
import com.talvitro.readbook.ui.mine.dingdan.MyDdFragment;
import com.talvitro.readbook.ui.mine.dingdan.MyDdItemFragment;
import com.talvitro.readbook.ui.mine.kecheng.CardDetailFragment;
import com.talvitro.readbook.ui.mine.kecheng.CardListFragment;
import com.talvitro.readbook.ui.mine.member.MemMoreFragment;
import com.talvitro.readbook.ui.mine.member.MemberFragment;
import com.talvitro.readbook.ui.mine.setting.AboutFragment;
import com.talvitro.readbook.ui.mine.setting.HelpFragment;
import com.talvitro.readbook.ui.mine.setting.LianXiFragment;
import com.talvitro.readbook.ui.mine.setting.PassChangeFragment;
import com.talvitro.readbook.ui.mine.setting.SettingFragment;
import com.talvitro.readbook.ui.mine.setting.ShiPinFragment;
import com.talvitro.readbook.ui.mine.setting.TuiSongFragment;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangFragment;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangJyFragment;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangKcFragment;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangPyFragment;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangSjFragment;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangSpFragment;
import com.talvitro.readbook.ui.mine.userinfo.InfoBjFragment;
import com.talvitro.readbook.ui.mine.userinfo.UserInfoFragment;
import com.talvitro.readbook.ui.mine.userinfo.UserWanShanFragment;
import com.talvitro.readbook.ui.mine.xqtj.XqtjFragment;
import com.talvitro.readbook.ui.mine.youhui.MyYouHuiFragment;
import com.talvitro.readbook.ui.mine.youhui.MyYouHuiItemFragment;
import com.talvitro.readbook.ui.pay.BaoMingFragment;
import com.talvitro.readbook.ui.pay.PayFragment;
import com.talvitro.readbook.ui.pdf.PdfDetailFragment;
import com.talvitro.readbook.ui.pdf.PdfFragment;
import com.talvitro.readbook.ui.pdf.PdfListFragment;
import com.talvitro.readbook.ui.pyclass.PyClassFragment;
import com.talvitro.readbook.ui.pyclass.PyDetailFragment;
import com.talvitro.readbook.ui.pyclass.PyTeacherFragment;
import com.talvitro.readbook.ui.pyclass.PyTypeClassFragment;
import com.talvitro.readbook.ui.questionbank.CollectQueFragment;
import com.talvitro.readbook.ui.questionbank.QueCardFragment;
import com.talvitro.readbook.ui.questionbank.QueResultFragment;
import com.talvitro.readbook.ui.questionbank.QueTjFragment;
import com.talvitro.readbook.ui.questionbank.QueTjItemFragment;
import com.talvitro.readbook.ui.questionbank.QuestBankFragment;
import com.talvitro.readbook.ui.questionbank.QuestCurrFragment;
import com.talvitro.readbook.ui.questionbank.QuestDetailFragment;
import com.talvitro.readbook.ui.questionbank.QuestJxFragment;
import com.talvitro.readbook.ui.questionbank.QuestJxListFragment;
import com.talvitro.readbook.ui.questionbank.StockFragment;
import com.talvitro.readbook.ui.questionbank.WrongQueFragment;
import com.talvitro.readbook.ui.smoment.BxqBjDetailFragment;
import com.talvitro.readbook.ui.smoment.BxqBjFmFragment;
import com.talvitro.readbook.ui.smoment.BxqFbDetailFragment;
import com.talvitro.readbook.ui.smoment.BxqFbFragment;
import com.talvitro.readbook.ui.smoment.BxqMbFragment;
import com.talvitro.readbook.ui.smoment.BxqShareFragment;
import com.talvitro.readbook.ui.smoment.BxqShareItemFragment;
import com.talvitro.readbook.ui.smoment.BxqSqFragment;
import com.talvitro.readbook.ui.smoment.BxqZyJdFragment;
import com.talvitro.readbook.ui.smoment.BxqZyJdItemFragment;
import com.talvitro.readbook.ui.smoment.BxqZyPyFragment;
import com.talvitro.readbook.ui.smoment.BxqZyTjFragment;
import com.talvitro.readbook.ui.smoment.BxqZyTjItemFragment;
import com.talvitro.readbook.ui.smoment.CreateBjFragment;
import com.talvitro.readbook.ui.smoment.MailFragment;
import com.talvitro.readbook.ui.smoment.SMomBjFragment;
import com.talvitro.readbook.ui.smoment.SMomFbFragment;
import com.talvitro.readbook.ui.smoment.SMomHomeFragment;
import com.talvitro.readbook.ui.smoment.StudentFragment;
import com.talvitro.readbook.ui.smoment.TeacherSubFragment;
import com.talvitro.readbook.ui.smoment.sjjy.SjJyListFragment;
import com.talvitro.readbook.ui.sousuo.SousuoFragment;
import com.talvitro.readbook.ui.sygh.SyghFragment;
import com.talvitro.readbook.ui.tcdetail.TcDetailFragment;
import com.talvitro.readbook.ui.tcdetail.TcJYFragment;
import com.talvitro.readbook.ui.tcdetail.TcMuluFragment;
import com.talvitro.readbook.ui.xinlifm.XinComListFragment;
import com.talvitro.readbook.ui.xinlifm.XinLiDeImgFragment;
import com.talvitro.readbook.ui.xinlifm.XinLiDeTextFragment;
import com.talvitro.readbook.ui.xinlifm.XinLiFMFragment;
import com.talvitro.readbook.ui.xinlifm.XinLiIMytemFragment;
import com.talvitro.readbook.ui.xinlifm.XinLiItemFragment;
import com.talvitro.readbook.ui.xinlifm.XinLiTjFragment;
import com.talvitro.readbook.ui.xueqing.XQDetailFragment;
import com.talvitro.readbook.ui.xueqing.XQListFragment;
import com.talvitro.readbook.ui.xueqing.XQResultFragment;
import com.talvitro.readbook.ui.xueqing.XueQingLsFragment;
import com.talvitro.readbook.ui.xunlianying.XLYDetailFragment;
import com.talvitro.readbook.ui.xunlianying.XLYFinishFragment;
import com.talvitro.readbook.ui.xunlianying.XLYItemFragment;
import com.talvitro.readbook.ui.xunlianying.XLYListFragment;
import com.talvitro.readbook.ui.xunlianying.XLYStartFragment;
import com.talvitro.readbook.ui.youhuijuan.YhDdFragment;
import com.talvitro.readbook.ui.youhuijuan.YhListFragment;

import dagger.Component;

/**
 * Injects the app's fragments. Each screen calls inject(this) from its initInject, through
 * App.getInstance().getFragmentComponent(); a screen with nothing to inject has a method that does
 * nothing. Presenters get their MainApis or AuthorApis from the ApiComponent; the page fragments
 * come from PageModule.
 */
@PerFragment
@Component(dependencies = ApiComponent.class, modules = {FragmentModule.class, PageModule.class})
public interface FragmentComponent {

    // Overloads are chosen by the argument's static type at compile time. A subclass of
    // MainFragment calling inject(this) lands here and gets only the @Inject members of
    // MainFragment and its superclasses, and its own stay null unless it has an overload of its
    // own.
    void inject(MainFragment fragment);

    void inject(HomeAllFragment fragment);

    void inject(ClassesFragment fragment);

    void inject(LearnFragment fragment);

    void inject(GrowFragment fragment);

    void inject(GrowShareFragment fragment);

    void inject(XQDetailFragment fragment);

    void inject(XQListFragment fragment);

    void inject(XQResultFragment fragment);

    void inject(XueQingLsFragment fragment);

    // Dagger fills superclass members before subclass members, and fields before @Inject methods,
    // so an @Inject method on a fragment may read the injected fields of its own class and its
    // superclasses.
    void inject(LoadMoreFragment fragment);

    void inject(SMomHomeFragment fragment);

    void inject(SMomBjFragment fragment);

    void inject(SMomFbFragment fragment);

    void inject(TeacherSubFragment fragment);

    void inject(CreateBjFragment fragment);

    void inject(MailFragment fragment);

    void inject(StudentFragment fragment);

    void inject(BxqBjFmFragment fragment);

    void inject(BxqSqFragment fragment);

    void inject(BxqMbFragment fragment);

    void inject(BxqFbFragment fragment);

    void inject(BxqBjDetailFragment fragment);

    void inject(BxqZyTjFragment fragment);

    void inject(BxqZyTjItemFragment fragment);

    void inject(BxqZyPyFragment fragment);

    void inject(BxqFbDetailFragment fragment);

    void inject(BxqZyJdFragment fragment);

    void inject(BxqZyJdItemFragment fragment);

    void inject(BxqShareFragment fragment);

    void inject(BxqShareItemFragment fragment);

    void inject(SjJyListFragment fragment);

    // An @Inject field must be non-private and non-final. A private one fails the Dagger build for
    // the class in its overload rather than failing at run time.
    void inject(QuestBankFragment fragment);

    void inject(QuestDetailFragment fragment);

    void inject(StockFragment fragment);

    void inject(WrongQueFragment fragment);

    void inject(CollectQueFragment fragment);

    void inject(QueTjFragment fragment);

    void inject(QueTjItemFragment fragment);

    void inject(QueResultFragment fragment);

    void inject(QueCardFragment fragment);

    void inject(QuestJxFragment fragment);

    void inject(QuestJxListFragment fragment);

    void inject(QuestCurrFragment fragment);

    // Every @Inject member's type needs a binding reachable from ApiComponent, FragmentModule,
    // PageModule or an @Inject constructor. A missing one is a compile error that names the class
    // being injected.
    void inject(XLYStartFragment fragment);

    void inject(XLYListFragment fragment);

    void inject(XLYDetailFragment fragment);

    void inject(XLYItemFragment fragment);

    void inject(XLYFinishFragment fragment);

    void inject(YhDdFragment fragment);

    void inject(YhListFragment fragment);

    void inject(PdfFragment fragment);

    void inject(TcDetailFragment fragment);

    void inject(TcJYFragment fragment);

    // A qualified field such as one marked @Named must match its provider's qualifier exactly, and
    // an unqualified field never picks up a qualified provider.
    void inject(TcMuluFragment fragment);

    void inject(BaoMingFragment fragment);

    void inject(SousuoFragment fragment);

    void inject(ClassJXFragment fragment);

    void inject(ClassDetailFragment fragment);

    void inject(ClassCommonFragment fragment);

    void inject(ClassImgFragment fragment);

    void inject(CommonClassFragment fragment);

    void inject(CommonLiZhiFragment fragment);

    void inject(LiZhiFragment fragment);

    void inject(XinLiFMFragment fragment);

    void inject(XinComListFragment fragment);

    void inject(XinLiItemFragment fragment);

    void inject(XinLiIMytemFragment fragment);

    void inject(XinLiTjFragment fragment);

    void inject(XinLiDeImgFragment fragment);

    void inject(XinLiDeTextFragment fragment);

    // Calling inject again on the same fragment overwrites its fields: unscoped bindings yield new
    // objects, and @PerFragment ones yield the same object from this component.
    void inject(MineFragment fragment);

    void inject(PayFragment fragment);

    void inject(SettingFragment fragment);

    void inject(ShiPinFragment fragment);

    void inject(TuiSongFragment fragment);

    void inject(HelpFragment fragment);

    void inject(LianXiFragment fragment);

    void inject(AboutFragment fragment);

    void inject(PassChangeFragment fragment);

    void inject(MemberFragment fragment);

    // Members injection never constructs the fragment. The framework creates it, and this method
    // only sets members on the instance passed in.
    void inject(MemMoreFragment fragment);

    void inject(UserInfoFragment fragment);

    void inject(InfoBjFragment fragment);

    void inject(UserWanShanFragment fragment);

    void inject(XqtjFragment fragment);

    void inject(SyghFragment fragment);

    void inject(ShouCangFragment fragment);

    void inject(ShouCangSpFragment fragment);

    void inject(ShouCangKcFragment fragment);

    void inject(ShouCangPyFragment fragment);

    void inject(ShouCangSjFragment fragment);

    void inject(ShouCangJyFragment fragment);

    void inject(MyDdFragment fragment);

    void inject(MyDdItemFragment fragment);

    void inject(MyYouHuiFragment fragment);

    void inject(MyYouHuiItemFragment fragment);

    void inject(CardListFragment fragment);

    void inject(CardDetailFragment fragment);

    void inject(CardFragment fragment);

    void inject(CardBindFragment fragment);

    // A screen with no @Inject members still needs its overload if it calls inject(this). Removing
    // the overload breaks that call at compile time, or, where a superclass overload exists,
    // silently routes the call to that overload.
    void inject(LoginFragment fragment);

    void inject(LoginDXFragment fragment);

    void inject(RegisterFragment fragment);

    void inject(FindMsgFragment fragment);

    void inject(PassSetFragment fragment);

    void inject(LoginWanShanFragment fragment);

    void inject(PyClassFragment fragment);

    void inject(PyTypeClassFragment fragment);

    void inject(PyDetailFragment fragment);

    void inject(PyTeacherFragment fragment);

    void inject(PdfDetailFragment fragment);

    // A new fragment is added as another overload. The order of these methods has no effect on how
    // the generated component behaves.
    void inject(PdfListFragment fragment);
}
