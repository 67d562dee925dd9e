/*
 * Supplies the app's screen fragments to Dagger: each @Provides method builds one fragment with
 * its no-argument constructor and hands it to the dependency graph. The scope annotation on each
 * method decides how long that fragment is reused. Ten methods are @PerActivity and the rest are
 * @PerFragment, and within a component carrying that scope, the first instance made is returned to
 * every later request. The class keeps no state and no method takes parameters or calls another,
 * so neither the order of the methods nor the order of calls to them matters. The Factory classes
 * in this package call these methods to answer each injection request.
 */
package com.talvitro.readbook.di.module;

import com.talvitro.readbook.di.scope.PerActivity;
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
import com.talvitro.readbook.ui.mine.card.CardFragment;
import com.talvitro.readbook.ui.mine.dingdan.MyDdFragment;
import com.talvitro.readbook.ui.mine.dingdan.MyDdItemFragment;
import com.talvitro.readbook.ui.mine.kecheng.CardDetailFragment;
import com.talvitro.readbook.ui.mine.kecheng.CardListFragment;
import com.talvitro.readbook.ui.mine.setting.AboutFragment;
import com.talvitro.readbook.ui.mine.setting.HelpFragment;
import com.talvitro.readbook.ui.mine.setting.LianXiFragment;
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
import com.talvitro.readbook.ui.smoment.SMomHomeFragment;
import com.talvitro.readbook.ui.smoment.sjjy.SjJyListFragment;
import com.talvitro.readbook.ui.sousuo.SousuoFragment;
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

import dagger.Provides;

/**
 * The module has no fields and only the implicit no-argument constructor, so Dagger can create it
 * itself when a component that installs it is built, without the caller passing an instance in.
 */
@dagger.Module
public class PageModule {


    @PerActivity
    @Provides
    MainFragment provideMainFragment() {
        // The fragment is constructed with no arguments, so anything it needs must reach it after
        // it has been provided rather than through this method.
        return new MainFragment();
    }

    @PerActivity
    @Provides
    XinLiDeImgFragment provideXLImgFragment() {
        return new XinLiDeImgFragment();
    }

    @PerActivity
    @Provides
    XinLiDeTextFragment provideXLTexTFragment() {
        return new XinLiDeTextFragment();
    }
    @PerFragment
    @Provides
    XQDetailFragment provideXqDetailFragment() {
        return new XQDetailFragment();
    }
    @PerFragment
    @Provides
    XQListFragment provideXqlistFragment(){
        return new XQListFragment();
    }
    @PerFragment
    @Provides
    XQResultFragment provideXqResultFragment(){
        return new XQResultFragment();
    }
    @PerFragment
    @Provides
    XueQingLsFragment provideXqLiShiFragment(){
        return new XueQingLsFragment();
    }
    /**
     * The five XLY fragments are scoped separately, so requests for different types yield
     * different objects, while two requests for XLYStartFragment in the same component yield the
     * same one.
     */
    @PerFragment
    @Provides
    XLYStartFragment provideXLYSFragment() {
        return new XLYStartFragment();
    }
    @PerFragment
    @Provides
    XLYListFragment provideXLYListFragment() {
        return new XLYListFragment();
    }
    @PerFragment
    @Provides
    XLYDetailFragment provideXLYDetailFragment() {
        return new XLYDetailFragment();
    }
    @PerFragment
    @Provides
    XLYItemFragment provideXLYItemFragment() {
        return new XLYItemFragment();
    }
    @PerFragment
    @Provides
    XLYFinishFragment provideXLYFinishFragment() {
        return new XLYFinishFragment();
    }
    /**
     * Because the instance is reused within the scope, showing two LoadMoreFragment pages at once
     * needs objects made some other way than this binding; injecting twice gives back one object.
     */
    @PerFragment
    @Provides
    LoadMoreFragment provideLoadMoreFragment() {
        return new LoadMoreFragment();
    }
    @PerFragment
    @Provides
    SMomHomeFragment provideMomentHomeFragment(){
        return new SMomHomeFragment();
    }
    /**
     * Android lets a fragment be added to a FragmentManager only once at a time, so code that adds
     * this reused QuestBankFragment must not add it again while it is still added.
     */
    @PerFragment
    @Provides
    QuestBankFragment provideQuestBankFragment(){
        return new QuestBankFragment();
    }
    @PerFragment
    @Provides
    QuestDetailFragment provideQuestDetailFragment(){
        return new QuestDetailFragment();
    }
    @PerFragment
    @Provides
    StockFragment provideStockFragment(){
        return new StockFragment();
    }
    @PerFragment
    @Provides
    WrongQueFragment provideWrongFragment(){
        return new WrongQueFragment();
    }
    @PerFragment
    @Provides
    CollectQueFragment provideCollectFragment(){
        return new CollectQueFragment();
    }
    @PerFragment
    @Provides
    QueTjFragment provideQueTjFragment(){
        return new QueTjFragment();
    }
    @PerFragment
    @Provides
    QueTjItemFragment provideQueTjItemFragment(){
        return new QueTjItemFragment();
    }
    @PerFragment
    @Provides
    QueResultFragment provideQueResultFragment(){
        return new QueResultFragment();
    }
    @PerFragment
    @Provides
    QueCardFragment provideQueCardFragment(){
        return new QueCardFragment();
    }
    @PerFragment
    @Provides
    QuestJxFragment provideQueJxFragment(){
        return new QuestJxFragment();
    }
    @PerFragment
    @Provides
    QuestJxListFragment provideQueJxListFragment(){
        return new QuestJxListFragment();
    }
    @PerFragment
    @Provides
    QuestCurrFragment provideQueCurrFragment(){
        return new QuestCurrFragment();
    }
    /**
     * PageModule_ProvideSjJyFragmentFactory in this package calls this method by name, so renaming
     * the method changes that factory's name and its call along with it.
     */
    @PerFragment
    @Provides
    SjJyListFragment provideSjJyFragment(){
        return new SjJyListFragment();
    }
    @PerFragment
    @Provides
    YhDdFragment provideYhDdFragment(){
        return new YhDdFragment();
    }
    @PerFragment
    @Provides
    YhListFragment provideYhListFragment(){
        return new YhListFragment();
    }
    @PerActivity
    @Provides
    PdfFragment providePdfFragment(){
        return new PdfFragment();
    }
    @PerActivity
    @Provides
    PayFragment providePayFragment(){
        return new PayFragment();
    }
    @PerActivity
    @Provides
    TcDetailFragment provideTcdeFragment(){
        return new TcDetailFragment();
    }
    @PerActivity
    @Provides
    TcJYFragment provideTcjyFragment(){
        return new TcJYFragment();
    }
    @PerActivity
    @Provides
    TcMuluFragment provideTcmlFragment(){
        return new TcMuluFragment();
    }
    @PerActivity
    @Provides
    BaoMingFragment provideBamFragment(){
        return new BaoMingFragment();
    }
    @PerActivity
    @Provides
    SousuoFragment provideSsFragment(){
        return new SousuoFragment();
    }
    @PerFragment
    @Provides
    HomeAllFragment providHomeAllFragment() {
        return new HomeAllFragment();
    }

    @PerFragment
    @Provides
    ClassJXFragment providClassAllFragment() {
        return new ClassJXFragment();
    }
    @PerFragment
    @Provides
    ClassDetailFragment providClassDetailFragment() {
        return new ClassDetailFragment();
    }
    @PerFragment
    @Provides
    ClassCommonFragment providClassCommonFragment() {
        return new ClassCommonFragment();
    }
    /**
     * Like every method here, this one is package-private. The factories sit in the same package
     * and call it directly, so making it private or moving the module to another package breaks
     * those calls.
     */
    @PerFragment
    @Provides
    ClassImgFragment providClassImgFragment() {
        return new ClassImgFragment();
    }
    @PerFragment
    @Provides
    CommonClassFragment providCommonFragment(){
        return new CommonClassFragment();
    }
    @PerFragment
    @Provides
    CommonLiZhiFragment providCommonLzFragment(){
        return new CommonLiZhiFragment();
    }
    @PerFragment
    @Provides
    LiZhiFragment providLiZhiFragment(){
        return new LiZhiFragment();
    }
    @PerFragment
    @Provides
    XinLiFMFragment providXinLiFMFragment(){
        return new XinLiFMFragment();
    }
    @PerFragment
    @Provides
    XinLiItemFragment providItemFMFragment(){
        return new XinLiItemFragment();
    }
    @PerFragment
    @Provides
    XinLiIMytemFragment providMyItemFMFragment(){
        return new XinLiIMytemFragment();
    }
    @PerFragment
    @Provides
    XinLiTjFragment providTjFMFragment(){
        return new XinLiTjFragment();
    }
    @PerFragment
    @Provides
    XinComListFragment providXlFMFragment(){
        return new XinComListFragment();
    }
    @PerFragment
    @Provides
    ClassesFragment providClaFragment() {
        return new ClassesFragment();
    }
    @PerFragment
    @Provides
    LearnFragment provideLearnFragment() {
        return new LearnFragment();
    }
    @PerFragment
    @Provides
    GrowFragment provideGrowFragment() {
        return new GrowFragment();
    }
    @PerFragment
    @Provides
    GrowShareFragment provideGrowShareFragment() {
        return new GrowShareFragment();
    }
    /**
     * The fragments from the mine packages below follow the same pattern. Each keeps one instance
     * per component, so state left in a fragment from an earlier visit is still there when the
     * same component provides it again.
     */
    @PerFragment
    @Provides
    MineFragment provideMineFragment() {
        return new MineFragment();
    }
    @PerFragment
    @Provides
    SettingFragment provideSettingFragment(){
        return new SettingFragment();
    }
    @PerFragment
    @Provides
    ShiPinFragment provideShPFragment(){
        return new ShiPinFragment();
    }
    @PerFragment
    @Provides
    TuiSongFragment provideTSFragment(){
        return new TuiSongFragment();
    }
    @PerFragment
    @Provides
    HelpFragment provideHelpFragment(){
        return new HelpFragment();
    }
    @PerFragment
    @Provides
    LianXiFragment provideLxFragment(){
        return new LianXiFragment();
    }
    @PerFragment
    @Provides
    AboutFragment provideAboutFragment(){
        return new AboutFragment();
    }
    @PerFragment
    @Provides
    UserInfoFragment provideUserInfoFragment(){
        return new UserInfoFragment();
    }
    @PerFragment
    @Provides
    InfoBjFragment provideInfoBjFragment(){
        return new InfoBjFragment();
    }
    @PerFragment
    @Provides
    UserWanShanFragment provideUserWSFragment(){
        return new UserWanShanFragment();
    }
    @PerFragment
    @Provides
    XqtjFragment provideXqtjFragment(){
        return new XqtjFragment();
    }
    @PerFragment
    @Provides
    CardListFragment provideCardListFragment(){
        return new CardListFragment();
    }
    @PerFragment
    @Provides
    CardFragment provideCardFragment(){
        return new CardFragment();
    }
    @PerFragment
    @Provides
    CardDetailFragment provideCardDetailFragment(){
        return new CardDetailFragment();
    }
    /**
     * The six ShouCang fragments are provided separately, so a holder that injects all of them
     * receives six distinct objects, one per type.
     */
    @PerFragment
    @Provides
    ShouCangFragment provideSCItemFragment(){
        return new ShouCangFragment();
    }
    @PerFragment
    @Provides
    ShouCangSpFragment provideSCSpItemFragment(){
        return new ShouCangSpFragment();
    }
    @PerFragment
    @Provides
    ShouCangSjFragment provideSCSjItemFragment(){
        return new ShouCangSjFragment();
    }
    @PerFragment
    @Provides
    ShouCangJyFragment provideSCJyItemFragment(){
        return new ShouCangJyFragment();
    }
    @PerFragment
    @Provides
    ShouCangKcFragment provideSCKcItemFragment(){
        return new ShouCangKcFragment();
    }
    @PerFragment
    @Provides
    ShouCangPyFragment provideSCPyItemFragment(){
        return new ShouCangPyFragment();
    }
    @PerFragment
    @Provides
    MyDdFragment provideMyDdFragment(){
        return new MyDdFragment();
    }
    @PerFragment
    @Provides
    MyDdItemFragment provideMyDdItemFragment(){
        return new MyDdItemFragment();
    }
    @PerFragment
    @Provides
    MyYouHuiFragment provideMyYhFragment(){
        return new MyYouHuiFragment();
    }
    @PerFragment
    @Provides
    MyYouHuiItemFragment provideMyYhItemFragment(){
        return new MyYouHuiItemFragment();
    }
    /**
     * A fresh LoginFragment comes only from a new component; releasing the component that cached
     * it is what lets the next request build a new one.
     */
    @PerFragment
    @Provides
    LoginFragment provideLoginFragment(){
        return new LoginFragment();
    }
    @PerFragment
    @Provides
    LoginDXFragment provideLoginDXFragment(){
        return new LoginDXFragment();
    }
    @PerFragment
    @Provides
    RegisterFragment provideRegisterFragment(){
        return new RegisterFragment();
    }
    @PerFragment
    @Provides
    FindMsgFragment provideFindMsgFragment(){
        return new FindMsgFragment();
    }
    @PerFragment
    @Provides
    PassSetFragment providePassSetFragment(){
        return new PassSetFragment();
    }
    @PerFragment
    @Provides
    LoginWanShanFragment provideLoginWSFragment(){
        return new LoginWanShanFragment();
    }
    @PerFragment
    @Provides
    PyClassFragment providePyClassFragment(){
        return new PyClassFragment();
    }
    @PerFragment
    @Provides
    PyTypeClassFragment providePyTypeClassFragment(){
        return new PyTypeClassFragment();
    }
    @PerFragment
    @Provides
    PyDetailFragment providePyDetailFragment(){
        return new PyDetailFragment();
    }
    @PerFragment
    @Provides
    PyTeacherFragment providePyTeacherFragment(){
        return new PyTeacherFragment();
    }
    @PerFragment
    @Provides
    PdfDetailFragment providePdfDetailFragment(){
        return new PdfDetailFragment();
    }
    /**
     * To add a fragment type to the graph, add a method like this one, with the scope of the
     * component where that fragment will be injected.
     */
    @PerFragment
    @Provides
    PdfListFragment providePdfListFragment(){
        return new PdfListFragment();
    }
}
