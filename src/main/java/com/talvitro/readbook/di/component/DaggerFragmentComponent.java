/*
 * Wires the app's fragments to their presenters and page fragments by implementing
 * FragmentComponent. A Builder collects an optional PageModule, which gets a default, and a
 * required ApiComponent. build() passes them to the private constructor, which runs initialize()
 * once to fill the provider and members-injector fields. initialize() chains those fields in
 * order: the two API providers read from the ApiComponent, presenter members injectors take the
 * API providers, presenter factories take those injectors, and fragment injectors take the
 * factories. Each inject overload then forwards its fragment either to the matching stored
 * injector or to a no-op injector.
 */
package com.talvitro.readbook.di.component;

import com.talvitro.readbook.di.module.FragmentModule;
import com.talvitro.readbook.di.module.PageModule;
import com.talvitro.readbook.di.module.PageModule_ProvidClaFragmentFactory;
import com.talvitro.readbook.di.module.PageModule_ProvidHomeAllFragmentFactory;
import com.talvitro.readbook.di.module.PageModule_ProvideCollectFragmentFactory;
import com.talvitro.readbook.di.module.PageModule_ProvideGrowFragmentFactory;
import com.talvitro.readbook.di.module.PageModule_ProvideLearnFragmentFactory;
import com.talvitro.readbook.di.module.PageModule_ProvideMineFragmentFactory;
import com.talvitro.readbook.di.module.PageModule_ProvideStockFragmentFactory;
import com.talvitro.readbook.di.module.PageModule_ProvideWrongFragmentFactory;
import com.talvitro.readbook.model.api.AuthorApis;
import com.talvitro.readbook.model.api.MainApis;
import com.talvitro.readbook.ui.cladetail.ClassCommonFragment;
import com.talvitro.readbook.ui.cladetail.ClassDetailFragment;
import com.talvitro.readbook.ui.cladetail.ClassDetailFragment_MembersInjector;
import com.talvitro.readbook.ui.cladetail.ClassDetailPresenter;
import com.talvitro.readbook.ui.cladetail.ClassDetailPresenter_Factory;
import com.talvitro.readbook.ui.cladetail.ClassDetailPresenter_MembersInjector;
import com.talvitro.readbook.ui.cladetail.ClassImgFragment;
import com.talvitro.readbook.ui.classes.ClassesFragment;
import com.talvitro.readbook.ui.common.CommonClassFragment;
import com.talvitro.readbook.ui.common.CommonLiZhiFragment;
import com.talvitro.readbook.ui.grow.GrowFragment;
import com.talvitro.readbook.ui.grow.GrowShareFragment;
import com.talvitro.readbook.ui.home.ClassJXFragment;
import com.talvitro.readbook.ui.home.HomeAllFragment;
import com.talvitro.readbook.ui.home.HomeAllFragment_MembersInjector;
import com.talvitro.readbook.ui.home.HomeAllPresenter;
import com.talvitro.readbook.ui.home.HomeAllPresenter_Factory;
import com.talvitro.readbook.ui.home.HomeAllPresenter_MembersInjector;
import com.talvitro.readbook.ui.home.LoadMoreFragment;
import com.talvitro.readbook.ui.learn.LearnFragment;
import com.talvitro.readbook.ui.lizhi.LiZhiFragment;
import com.talvitro.readbook.ui.lizhi.LiZhiFragment_MembersInjector;
import com.talvitro.readbook.ui.lizhi.LiZhiPresenter;
import com.talvitro.readbook.ui.lizhi.LiZhiPresenter_Factory;
import com.talvitro.readbook.ui.lizhi.LiZhiPresenter_MembersInjector;
import com.talvitro.readbook.ui.login.FindMsgFragment;
import com.talvitro.readbook.ui.login.LoginDXFragment;
import com.talvitro.readbook.ui.login.LoginFragment;
import com.talvitro.readbook.ui.login.LoginWanShanFragment;
import com.talvitro.readbook.ui.login.PassSetFragment;
import com.talvitro.readbook.ui.login.RegisterFragment;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.main.MainFragment_MembersInjector;
import com.talvitro.readbook.ui.main.MainPresenter;
import com.talvitro.readbook.ui.main.MainPresenter_Factory;
import com.talvitro.readbook.ui.mine.MineFragment;
import com.talvitro.readbook.ui.mine.card.CardBindFragment;
import com.talvitro.readbook.ui.mine.card.CardFragment;
import com.talvitro.readbook.ui.mine.card.CardFragment_MembersInjector;
import com.talvitro.readbook.ui.mine.card.CardTypePresenter;
import com.talvitro.readbook.ui.mine.card.CardTypePresenter_Factory;
import com.talvitro.readbook.ui.mine.card.CardTypePresenter_MembersInjector;
import com.talvitro.readbook.ui.mine.dingdan.MyDdFragment;
import com.talvitro.readbook.ui.mine.dingdan.MyDdItemFragment;
import com.talvitro.readbook.ui.mine.kecheng.CardDetailFragment;
import com.talvitro.readbook.ui.mine.kecheng.CardListFragment;
import com.talvitro.readbook.ui.mine.kecheng.CardListFragment_MembersInjector;
import com.talvitro.readbook.ui.mine.kecheng.CardListPresenter;
import com.talvitro.readbook.ui.mine.kecheng.CardListPresenter_Factory;
import com.talvitro.readbook.ui.mine.kecheng.CardListPresenter_MembersInjector;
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
import com.talvitro.readbook.ui.mine.shoucang.ShouCangJyFragment_MembersInjector;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangJyPresenter;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangJyPresenter_Factory;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangJyPresenter_MembersInjector;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangKcFragment;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangKcFragment_MembersInjector;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangKcPresenter;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangKcPresenter_Factory;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangKcPresenter_MembersInjector;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangPyFragment;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangPyFragment_MembersInjector;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangPyPresenter;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangPyPresenter_Factory;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangPyPresenter_MembersInjector;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangSjFragment;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangSjFragment_MembersInjector;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangSjPresenter;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangSjPresenter_Factory;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangSjPresenter_MembersInjector;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangSpFragment;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangSpFragment_MembersInjector;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangSpPresenter;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangSpPresenter_Factory;
import com.talvitro.readbook.ui.mine.shoucang.ShouCangSpPresenter_MembersInjector;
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
import com.talvitro.readbook.ui.pdf.PdfListFragment_MembersInjector;
import com.talvitro.readbook.ui.pdf.PdfListPresenter;
import com.talvitro.readbook.ui.pdf.PdfListPresenter_Factory;
import com.talvitro.readbook.ui.pdf.PdfListPresenter_MembersInjector;
import com.talvitro.readbook.ui.pyclass.PyClassFragment;
import com.talvitro.readbook.ui.pyclass.PyClassFragment_MembersInjector;
import com.talvitro.readbook.ui.pyclass.PyDetailFragment;
import com.talvitro.readbook.ui.pyclass.PyDetailFragment_MembersInjector;
import com.talvitro.readbook.ui.pyclass.PyDetailPresenter;
import com.talvitro.readbook.ui.pyclass.PyDetailPresenter_Factory;
import com.talvitro.readbook.ui.pyclass.PyItemPresenter;
import com.talvitro.readbook.ui.pyclass.PyItemPresenter_Factory;
import com.talvitro.readbook.ui.pyclass.PyTeacherFragment;
import com.talvitro.readbook.ui.pyclass.PyTeacherFragment_MembersInjector;
import com.talvitro.readbook.ui.pyclass.PyTeacherPresenter;
import com.talvitro.readbook.ui.pyclass.PyTeacherPresenter_Factory;
import com.talvitro.readbook.ui.pyclass.PyTypeClassFragment;
import com.talvitro.readbook.ui.pyclass.PyTypeClassFragment_MembersInjector;
import com.talvitro.readbook.ui.questionbank.CollectQueFragment;
import com.talvitro.readbook.ui.questionbank.QueCardFragment;
import com.talvitro.readbook.ui.questionbank.QueResultFragment;
import com.talvitro.readbook.ui.questionbank.QueTjFragment;
import com.talvitro.readbook.ui.questionbank.QueTjItemFragment;
import com.talvitro.readbook.ui.questionbank.QuestBankFragment;
import com.talvitro.readbook.ui.questionbank.QuestBankFragment_MembersInjector;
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
import com.talvitro.readbook.ui.smoment.sjjy.SjJyListFragment_MembersInjector;
import com.talvitro.readbook.ui.sousuo.SousuoFragment;
import com.talvitro.readbook.ui.sygh.SyghFragment;
import com.talvitro.readbook.ui.tcdetail.TcDetailFragment;
import com.talvitro.readbook.ui.tcdetail.TcDetailFragment_MembersInjector;
import com.talvitro.readbook.ui.tcdetail.TcDetailPresenter;
import com.talvitro.readbook.ui.tcdetail.TcDetailPresenter_Factory;
import com.talvitro.readbook.ui.tcdetail.TcDetailPresenter_MembersInjector;
import com.talvitro.readbook.ui.tcdetail.TcJYFragment;
import com.talvitro.readbook.ui.tcdetail.TcJYFragment_MembersInjector;
import com.talvitro.readbook.ui.tcdetail.TcJyPresenter;
import com.talvitro.readbook.ui.tcdetail.TcJyPresenter_Factory;
import com.talvitro.readbook.ui.tcdetail.TcJyPresenter_MembersInjector;
import com.talvitro.readbook.ui.tcdetail.TcMuluFragment;
import com.talvitro.readbook.ui.tcdetail.TcMuluFragment_MembersInjector;
import com.talvitro.readbook.ui.tcdetail.TcMuluPresenter;
import com.talvitro.readbook.ui.tcdetail.TcMuluPresenter_Factory;
import com.talvitro.readbook.ui.tcdetail.TcMuluPresenter_MembersInjector;
import com.talvitro.readbook.ui.xinlifm.XinComListFragment;
import com.talvitro.readbook.ui.xinlifm.XinLiDeImgFragment;
import com.talvitro.readbook.ui.xinlifm.XinLiDeTextFragment;
import com.talvitro.readbook.ui.xinlifm.XinLiFMFragment;
import com.talvitro.readbook.ui.xinlifm.XinLiFMFragment_MembersInjector;
import com.talvitro.readbook.ui.xinlifm.XinLiFMPresenter;
import com.talvitro.readbook.ui.xinlifm.XinLiFMPresenter_Factory;
import com.talvitro.readbook.ui.xinlifm.XinLiFMPresenter_MembersInjector;
import com.talvitro.readbook.ui.xinlifm.XinLiIMytemFragment;
import com.talvitro.readbook.ui.xinlifm.XinLiIMytemFragment_MembersInjector;
import com.talvitro.readbook.ui.xinlifm.XinLiItemFragment;
import com.talvitro.readbook.ui.xinlifm.XinLiItemFragment_MembersInjector;
import com.talvitro.readbook.ui.xinlifm.XinLiItemPresenter;
import com.talvitro.readbook.ui.xinlifm.XinLiItemPresenter_Factory;
import com.talvitro.readbook.ui.xinlifm.XinLiItemPresenter_MembersInjector;
import com.talvitro.readbook.ui.xinlifm.XinLiTjFragment;
import com.talvitro.readbook.ui.xinlifm.XinLiTjFragment_MembersInjector;
import com.talvitro.readbook.ui.xinlifm.XinLiTjPresenter;
import com.talvitro.readbook.ui.xinlifm.XinLiTjPresenter_Factory;
import com.talvitro.readbook.ui.xinlifm.XinLiTjPresenter_MembersInjector;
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

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each instance holds one object graph. The fields are set once in initialize and afterwards only
 * read by the inject methods, so fragments injected through the same instance draw from the same
 * providers, including the cached page fragments.
 */
@SuppressWarnings("unchecked")
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Reads MainApis from the ApiComponent on each get. It is shared by the HomeAll, TcDetail, TcJy,
   * TcMulu, ClassDetail, LiZhi, XinLiFM, XinLiItem and XinLiTj presenter injectors, so all of them
   * receive whatever that component method returns.
   */
  private Provider<MainApis> mainApisProvider;

  /**
   * Presenter factory for MainFragment. It is built with a no-op members injector because
   * MainPresenter receives nothing through member injection here. It is not wrapped in
   * DoubleCheck, so no caching is added at this level.
   */
  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * One of the page-fragment providers built from PageModule and wrapped in DoubleCheck. The first
   * get creates the HomeAllFragment, and later gets return that same object for the life of this
   * component. The class, learn, grow, mine, stock, wrong and collect providers below behave the
   * same way.
   */
  private Provider<HomeAllFragment> providHomeAllFragmentProvider;

  private Provider<ClassesFragment> providClaFragmentProvider;

  private Provider<LearnFragment> provideLearnFragmentProvider;

  private Provider<GrowFragment> provideGrowFragmentProvider;

  private Provider<MineFragment> provideMineFragmentProvider;

  /**
   * Takes six providers: the MainPresenter factory and the five cached page fragments, in the
   * order passed to create in initialize.
   */
  private MembersInjector<MainFragment> mainFragmentMembersInjector;

  private MembersInjector<HomeAllPresenter> homeAllPresenterMembersInjector;

  /**
   * Factory built around homeAllPresenterMembersInjector. That injector is the path by which
   * MainApis reaches HomeAllPresenter.
   */
  private Provider<HomeAllPresenter> homeAllPresenterProvider;

  private MembersInjector<HomeAllFragment> homeAllFragmentMembersInjector;

  /**
   * Reads AuthorApis from the ApiComponent on each get. It feeds the PdfList, ShouCangSp,
   * ShouCangKc, ShouCangPy, ShouCangSj, ShouCangJy, CardList and CardType presenter injectors.
   */
  private Provider<AuthorApis> authorApisProvider;

  private MembersInjector<PdfListPresenter> pdfListPresenterMembersInjector;

  /**
   * Shared by two fragment injectors. SjJyListFragment and PdfListFragment both take their
   * presenter from this factory, so a change to how PdfListPresenter is wired affects both
   * fragments.
   */
  private Provider<PdfListPresenter> pdfListPresenterProvider;

  private MembersInjector<SjJyListFragment> sjJyListFragmentMembersInjector;

  private Provider<StockFragment> provideStockFragmentProvider;

  private Provider<WrongQueFragment> provideWrongFragmentProvider;

  private Provider<CollectQueFragment> provideCollectFragmentProvider;

  /**
   * Built from the cached stock, wrong and collect page providers. Every QuestBankFragment
   * injected through one component therefore draws from the same three child-fragment instances.
   */
  private MembersInjector<QuestBankFragment> questBankFragmentMembersInjector;

  private MembersInjector<TcDetailPresenter> tcDetailPresenterMembersInjector;

  /**
   * One of three Tc presenter factories. All three reach MainApis through their own members
   * injectors, which share mainApisProvider.
   */
  private Provider<TcDetailPresenter> tcDetailPresenterProvider;

  private MembersInjector<TcDetailFragment> tcDetailFragmentMembersInjector;

  private MembersInjector<TcJyPresenter> tcJyPresenterMembersInjector;

  private Provider<TcJyPresenter> tcJyPresenterProvider;

  private MembersInjector<TcJYFragment> tcJYFragmentMembersInjector;

  private MembersInjector<TcMuluPresenter> tcMuluPresenterMembersInjector;

  private Provider<TcMuluPresenter> tcMuluPresenterProvider;

  private MembersInjector<TcMuluFragment> tcMuluFragmentMembersInjector;

  private MembersInjector<ClassDetailPresenter> classDetailPresenterMembersInjector;

  private Provider<ClassDetailPresenter> classDetailPresenterProvider;

  private MembersInjector<ClassDetailFragment> classDetailFragmentMembersInjector;

  private MembersInjector<LiZhiPresenter> liZhiPresenterMembersInjector;

  private Provider<LiZhiPresenter> liZhiPresenterProvider;

  private MembersInjector<LiZhiFragment> liZhiFragmentMembersInjector;

  private MembersInjector<XinLiFMPresenter> xinLiFMPresenterMembersInjector;

  private Provider<XinLiFMPresenter> xinLiFMPresenterProvider;

  private MembersInjector<XinLiFMFragment> xinLiFMFragmentMembersInjector;

  private MembersInjector<XinLiItemPresenter> xinLiItemPresenterMembersInjector;

  /**
   * Shared by the XinLiItemFragment and XinLiIMytemFragment injectors, so both fragments get their
   * presenter from this one factory.
   */
  private Provider<XinLiItemPresenter> xinLiItemPresenterProvider;

  private MembersInjector<XinLiItemFragment> xinLiItemFragmentMembersInjector;

  /**
   * Built on xinLiItemPresenterProvider rather than on a presenter factory of its own.
   */
  private MembersInjector<XinLiIMytemFragment> xinLiIMytemFragmentMembersInjector;

  private MembersInjector<XinLiTjPresenter> xinLiTjPresenterMembersInjector;

  private Provider<XinLiTjPresenter> xinLiTjPresenterProvider;

  private MembersInjector<XinLiTjFragment> xinLiTjFragmentMembersInjector;

  private MembersInjector<ShouCangSpPresenter> shouCangSpPresenterMembersInjector;

  private Provider<ShouCangSpPresenter> shouCangSpPresenterProvider;

  private MembersInjector<ShouCangSpFragment> shouCangSpFragmentMembersInjector;

  private MembersInjector<ShouCangKcPresenter> shouCangKcPresenterMembersInjector;

  private Provider<ShouCangKcPresenter> shouCangKcPresenterProvider;

  private MembersInjector<ShouCangKcFragment> shouCangKcFragmentMembersInjector;

  private MembersInjector<ShouCangPyPresenter> shouCangPyPresenterMembersInjector;

  private Provider<ShouCangPyPresenter> shouCangPyPresenterProvider;

  private MembersInjector<ShouCangPyFragment> shouCangPyFragmentMembersInjector;

  private MembersInjector<ShouCangSjPresenter> shouCangSjPresenterMembersInjector;

  private Provider<ShouCangSjPresenter> shouCangSjPresenterProvider;

  private MembersInjector<ShouCangSjFragment> shouCangSjFragmentMembersInjector;

  private MembersInjector<ShouCangJyPresenter> shouCangJyPresenterMembersInjector;

  private Provider<ShouCangJyPresenter> shouCangJyPresenterProvider;

  private MembersInjector<ShouCangJyFragment> shouCangJyFragmentMembersInjector;

  private MembersInjector<CardListPresenter> cardListPresenterMembersInjector;

  private Provider<CardListPresenter> cardListPresenterProvider;

  private MembersInjector<CardListFragment> cardListFragmentMembersInjector;

  private MembersInjector<CardTypePresenter> cardTypePresenterMembersInjector;

  private Provider<CardTypePresenter> cardTypePresenterProvider;

  private MembersInjector<CardFragment> cardFragmentMembersInjector;

  /**
   * Built with a no-op members injector, like the PyDetail and PyTeacher factories, so member
   * injection adds nothing to these presenters. This factory is shared by the PyClassFragment and
   * PyTypeClassFragment injectors.
   */
  private Provider<PyItemPresenter> pyItemPresenterProvider;

  private MembersInjector<PyClassFragment> pyClassFragmentMembersInjector;

  private MembersInjector<PyTypeClassFragment> pyTypeClassFragmentMembersInjector;

  /**
   * Uses no API provider; its members injector is a no-op.
   */
  private Provider<PyDetailPresenter> pyDetailPresenterProvider;

  private MembersInjector<PyDetailFragment> pyDetailFragmentMembersInjector;

  private Provider<PyTeacherPresenter> pyTeacherPresenterProvider;

  private MembersInjector<PyTeacherFragment> pyTeacherFragmentMembersInjector;

  /**
   * Reuses pdfListPresenterProvider, which SjJyListFragment's injector also uses.
   */
  private MembersInjector<PdfListFragment> pdfListFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build(). By the time this runs, build() has
   * already defaulted the PageModule and checked the ApiComponent.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starting point for creating the component: set apiComponent, optionally set pageModule, then
   * call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns each injector and provider field. The statements must stay in dependency order,
   * because each create call receives the current field values, and a field read before its own
   * assignment would be passed as null. For example, homeAllPresenterMembersInjector needs
   * mainApisProvider, which is assigned just before it, while mainFragmentMembersInjector above
   * does not use mainApisProvider and can come earlier.
   */
  private void initialize(final Builder builder) {

    // MainPresenter gets nothing through member injection here, so its factory takes a no-op
    // injector and no API provider.
    this.mainPresenterProvider =
      MainPresenter_Factory.create(MembersInjectors.noOp());

    // The factory reads builder.pageModule, which build() has made non-null. DoubleCheck turns the
    // result into a single HomeAllFragment per component.
    this.providHomeAllFragmentProvider =
      DoubleCheck.provider(PageModule_ProvidHomeAllFragmentFactory.create(builder.pageModule));

    this.providClaFragmentProvider =
      DoubleCheck.provider(PageModule_ProvidClaFragmentFactory.create(builder.pageModule));

    this.provideLearnFragmentProvider =
      DoubleCheck.provider(PageModule_ProvideLearnFragmentFactory.create(builder.pageModule));

    this.provideGrowFragmentProvider =
      DoubleCheck.provider(PageModule_ProvideGrowFragmentFactory.create(builder.pageModule));

    this.provideMineFragmentProvider =
      DoubleCheck.provider(PageModule_ProvideMineFragmentFactory.create(builder.pageModule));

    // The five page providers assigned above must exist before this line. Their argument positions
    // decide which provider fills which MainFragment dependency.
    this.mainFragmentMembersInjector =
        MainFragment_MembersInjector.create(
            mainPresenterProvider,
            providHomeAllFragmentProvider,
            providClaFragmentProvider,
            provideLearnFragmentProvider,
            provideGrowFragmentProvider,
            provideMineFragmentProvider);

    // Wraps the builder's ApiComponent without fetching anything yet. mainApis() is called only
    // when a presenter injector asks this provider for a value.
    this.mainApisProvider = new MainApisProvider(builder.apiComponent);

    // First link of the HomeAll chain, which repeats below for most presenter-backed fragments.
    // The chain is an injector that gives a presenter its API, a factory built around that
    // injector, and a fragment injector built around the factory.
    this.homeAllPresenterMembersInjector =
        HomeAllPresenter_MembersInjector.create(mainApisProvider);

    // The factory receives the members injector rather than the API provider, so MainApis reaches
    // HomeAllPresenter through member injection.
    this.homeAllPresenterProvider =
      HomeAllPresenter_Factory.create(homeAllPresenterMembersInjector);

    // HomeAllFragment's injector takes the presenter factory, which has no DoubleCheck wrapper,
    // unlike the page providers MainFragment receives.
    this.homeAllFragmentMembersInjector =
        HomeAllFragment_MembersInjector.create(homeAllPresenterProvider);

    // Uses the same ApiComponent as mainApisProvider but reads authorApis(). It must be assigned
    // before the PdfList, ShouCang and Card presenter injectors that take it.
    this.authorApisProvider = new AuthorApisProvider(builder.apiComponent);

    this.pdfListPresenterMembersInjector =
        PdfListPresenter_MembersInjector.create(authorApisProvider);

    // One PdfList presenter factory backs two fragment injectors: SjJyListFragment's, next, and
    // PdfListFragment's, at the end of initialize.
    this.pdfListPresenterProvider =
      PdfListPresenter_Factory.create(pdfListPresenterMembersInjector);

    // SjJyListFragment is wired to the PdfList presenter factory, not to a presenter of its own.
    this.sjJyListFragmentMembersInjector =
        SjJyListFragment_MembersInjector.create(pdfListPresenterProvider);

    // The stock, wrong and collect providers are created here because
    // questBankFragmentMembersInjector below is their only consumer in this component.
    this.provideStockFragmentProvider =
      DoubleCheck.provider(PageModule_ProvideStockFragmentFactory.create(builder.pageModule));

    this.provideWrongFragmentProvider =
      DoubleCheck.provider(PageModule_ProvideWrongFragmentFactory.create(builder.pageModule));

    this.provideCollectFragmentProvider =
      DoubleCheck.provider(PageModule_ProvideCollectFragmentFactory.create(builder.pageModule));

    // These three arguments are the cached providers just assigned. Moving this statement above
    // them would hand null providers to the injector.
    this.questBankFragmentMembersInjector =
        QuestBankFragment_MembersInjector.create(
            provideStockFragmentProvider,
            provideWrongFragmentProvider,
            provideCollectFragmentProvider);

    // The TcDetail, TcJy and TcMulu presenters each get their own injector and factory, but all
    // read MainApis from the same provider.
    this.tcDetailPresenterMembersInjector =
        TcDetailPresenter_MembersInjector.create(mainApisProvider);

    this.tcDetailPresenterProvider =
      TcDetailPresenter_Factory.create(tcDetailPresenterMembersInjector);

    this.tcDetailFragmentMembersInjector =
        TcDetailFragment_MembersInjector.create(tcDetailPresenterProvider);

    this.tcJyPresenterMembersInjector =
        TcJyPresenter_MembersInjector.create(mainApisProvider);

    this.tcJyPresenterProvider =
      TcJyPresenter_Factory.create(tcJyPresenterMembersInjector);

    this.tcJYFragmentMembersInjector =
        TcJYFragment_MembersInjector.create(tcJyPresenterProvider);

    this.tcMuluPresenterMembersInjector =
        TcMuluPresenter_MembersInjector.create(mainApisProvider);

    this.tcMuluPresenterProvider =
      TcMuluPresenter_Factory.create(tcMuluPresenterMembersInjector);

    this.tcMuluFragmentMembersInjector =
        TcMuluFragment_MembersInjector.create(tcMuluPresenterProvider);

    this.classDetailPresenterMembersInjector =
        ClassDetailPresenter_MembersInjector.create(mainApisProvider);

    this.classDetailPresenterProvider =
      ClassDetailPresenter_Factory.create(classDetailPresenterMembersInjector);

    this.classDetailFragmentMembersInjector =
        ClassDetailFragment_MembersInjector.create(classDetailPresenterProvider);

    this.liZhiPresenterMembersInjector =
        LiZhiPresenter_MembersInjector.create(mainApisProvider);

    this.liZhiPresenterProvider =
      LiZhiPresenter_Factory.create(liZhiPresenterMembersInjector);

    this.liZhiFragmentMembersInjector =
        LiZhiFragment_MembersInjector.create(liZhiPresenterProvider);

    // The XinLiFM, XinLiItem and XinLiTj chains follow the same three-step pattern on
    // mainApisProvider.
    this.xinLiFMPresenterMembersInjector =
        XinLiFMPresenter_MembersInjector.create(mainApisProvider);

    this.xinLiFMPresenterProvider =
      XinLiFMPresenter_Factory.create(xinLiFMPresenterMembersInjector);

    this.xinLiFMFragmentMembersInjector =
        XinLiFMFragment_MembersInjector.create(xinLiFMPresenterProvider);

    this.xinLiItemPresenterMembersInjector =
        XinLiItemPresenter_MembersInjector.create(mainApisProvider);

    this.xinLiItemPresenterProvider =
      XinLiItemPresenter_Factory.create(xinLiItemPresenterMembersInjector);

    this.xinLiItemFragmentMembersInjector =
        XinLiItemFragment_MembersInjector.create(xinLiItemPresenterProvider);

    // Reuses xinLiItemPresenterProvider, so XinLiIMytemFragment receives the same presenter type
    // as XinLiItemFragment.
    this.xinLiIMytemFragmentMembersInjector =
        XinLiIMytemFragment_MembersInjector.create(xinLiItemPresenterProvider);

    this.xinLiTjPresenterMembersInjector =
        XinLiTjPresenter_MembersInjector.create(mainApisProvider);

    this.xinLiTjPresenterProvider =
      XinLiTjPresenter_Factory.create(xinLiTjPresenterMembersInjector);

    this.xinLiTjFragmentMembersInjector =
        XinLiTjFragment_MembersInjector.create(xinLiTjPresenterProvider);

    // The five ShouCang presenters follow the same three-step chain, but on the AuthorApis
    // provider.
    this.shouCangSpPresenterMembersInjector =
        ShouCangSpPresenter_MembersInjector.create(authorApisProvider);

    this.shouCangSpPresenterProvider =
      ShouCangSpPresenter_Factory.create(shouCangSpPresenterMembersInjector);

    this.shouCangSpFragmentMembersInjector =
        ShouCangSpFragment_MembersInjector.create(shouCangSpPresenterProvider);

    this.shouCangKcPresenterMembersInjector =
        ShouCangKcPresenter_MembersInjector.create(authorApisProvider);

    this.shouCangKcPresenterProvider =
      ShouCangKcPresenter_Factory.create(shouCangKcPresenterMembersInjector);

    this.shouCangKcFragmentMembersInjector =
        ShouCangKcFragment_MembersInjector.create(shouCangKcPresenterProvider);

    this.shouCangPyPresenterMembersInjector =
        ShouCangPyPresenter_MembersInjector.create(authorApisProvider);

    this.shouCangPyPresenterProvider =
      ShouCangPyPresenter_Factory.create(shouCangPyPresenterMembersInjector);

    this.shouCangPyFragmentMembersInjector =
        ShouCangPyFragment_MembersInjector.create(shouCangPyPresenterProvider);

    this.shouCangSjPresenterMembersInjector =
        ShouCangSjPresenter_MembersInjector.create(authorApisProvider);

    this.shouCangSjPresenterProvider =
      ShouCangSjPresenter_Factory.create(shouCangSjPresenterMembersInjector);

    this.shouCangSjFragmentMembersInjector =
        ShouCangSjFragment_MembersInjector.create(shouCangSjPresenterProvider);

    this.shouCangJyPresenterMembersInjector =
        ShouCangJyPresenter_MembersInjector.create(authorApisProvider);

    this.shouCangJyPresenterProvider =
      ShouCangJyPresenter_Factory.create(shouCangJyPresenterMembersInjector);

    this.shouCangJyFragmentMembersInjector =
        ShouCangJyFragment_MembersInjector.create(shouCangJyPresenterProvider);

    // The CardList and CardType presenter chains also read AuthorApis.
    this.cardListPresenterMembersInjector =
        CardListPresenter_MembersInjector.create(authorApisProvider);

    this.cardListPresenterProvider =
      CardListPresenter_Factory.create(cardListPresenterMembersInjector);

    this.cardListFragmentMembersInjector =
        CardListFragment_MembersInjector.create(cardListPresenterProvider);

    this.cardTypePresenterMembersInjector =
        CardTypePresenter_MembersInjector.create(authorApisProvider);

    this.cardTypePresenterProvider =
      CardTypePresenter_Factory.create(cardTypePresenterMembersInjector);

    this.cardFragmentMembersInjector =
        CardFragment_MembersInjector.create(cardTypePresenterProvider);

    // PyItemPresenter receives no members here, so its factory takes neither API provider.
    this.pyItemPresenterProvider =
      PyItemPresenter_Factory.create(MembersInjectors.noOp());

    this.pyClassFragmentMembersInjector =
        PyClassFragment_MembersInjector.create(pyItemPresenterProvider);

    // Shares pyItemPresenterProvider with PyClassFragment's injector, assigned just above.
    this.pyTypeClassFragmentMembersInjector =
        PyTypeClassFragment_MembersInjector.create(pyItemPresenterProvider);

    // The PyDetail and PyTeacher factories follow the same no-op pattern, with one fragment
    // injector each.
    this.pyDetailPresenterProvider =
      PyDetailPresenter_Factory.create(MembersInjectors.noOp());

    this.pyDetailFragmentMembersInjector =
        PyDetailFragment_MembersInjector.create(pyDetailPresenterProvider);

    this.pyTeacherPresenterProvider =
      PyTeacherPresenter_Factory.create(MembersInjectors.noOp());

    this.pyTeacherFragmentMembersInjector =
        PyTeacherFragment_MembersInjector.create(pyTeacherPresenterProvider);

    // Comes last and depends on pdfListPresenterProvider, which was assigned earlier for
    // SjJyListFragment.
    this.pdfListFragmentMembersInjector =
        PdfListFragment_MembersInjector.create(pdfListPresenterProvider);
  }

  /**
   * Runs the injector built in initialize. The page fragments come from DoubleCheck providers, so
   * repeated calls on one component see the same page instances.
   */
  @Override
  public void inject(MainFragment fragment) {
    mainFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * HomeAllFragment's presenter comes from homeAllPresenterProvider, whose injector reads
   * MainApis.
   */
  @Override
  public void inject(HomeAllFragment fragment) {
    homeAllFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The no-op injector leaves ClassesFragment unchanged. That holds even for the instance
   * PageModule supplies to MainFragment.
   */
  @Override
  public void inject(ClassesFragment fragment) {
    MembersInjectors.<ClassesFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(LearnFragment fragment) {
    MembersInjectors.<LearnFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(GrowFragment fragment) {
    MembersInjectors.<GrowFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(GrowShareFragment fragment) {
    MembersInjectors.<GrowShareFragment>noOp().injectMembers(fragment);
  }

  /**
   * The no-op injector leaves XQDetailFragment unchanged. The other no-op overloads in this class
   * behave the same way.
   */
  @Override
  public void inject(XQDetailFragment fragment) {
    MembersInjectors.<XQDetailFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(XQListFragment fragment) {
    MembersInjectors.<XQListFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(XQResultFragment fragment) {
    MembersInjectors.<XQResultFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(XueQingLsFragment fragment) {
    MembersInjectors.<XueQingLsFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(LoadMoreFragment fragment) {
    MembersInjectors.<LoadMoreFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(SMomHomeFragment fragment) {
    MembersInjectors.<SMomHomeFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(SMomBjFragment fragment) {
    MembersInjectors.<SMomBjFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(SMomFbFragment fragment) {
    MembersInjectors.<SMomFbFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(TeacherSubFragment fragment) {
    MembersInjectors.<TeacherSubFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(CreateBjFragment fragment) {
    MembersInjectors.<CreateBjFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(MailFragment fragment) {
    MembersInjectors.<MailFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(StudentFragment fragment) {
    MembersInjectors.<StudentFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(BxqBjFmFragment fragment) {
    MembersInjectors.<BxqBjFmFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(BxqSqFragment fragment) {
    MembersInjectors.<BxqSqFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(BxqMbFragment fragment) {
    MembersInjectors.<BxqMbFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(BxqFbFragment fragment) {
    MembersInjectors.<BxqFbFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(BxqBjDetailFragment fragment) {
    MembersInjectors.<BxqBjDetailFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(BxqZyTjFragment fragment) {
    MembersInjectors.<BxqZyTjFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(BxqZyTjItemFragment fragment) {
    MembersInjectors.<BxqZyTjItemFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(BxqZyPyFragment fragment) {
    MembersInjectors.<BxqZyPyFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(BxqFbDetailFragment fragment) {
    MembersInjectors.<BxqFbDetailFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(BxqZyJdFragment fragment) {
    MembersInjectors.<BxqZyJdFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(BxqZyJdItemFragment fragment) {
    MembersInjectors.<BxqZyJdItemFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(BxqShareFragment fragment) {
    MembersInjectors.<BxqShareFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(BxqShareItemFragment fragment) {
    MembersInjectors.<BxqShareItemFragment>noOp().injectMembers(fragment);
  }

  /**
   * Filled from pdfListPresenterProvider, the same factory PdfListFragment uses.
   */
  @Override
  public void inject(SjJyListFragment fragment) {
    sjJyListFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The injector draws from the cached stock, wrong and collect providers.
   */
  @Override
  public void inject(QuestBankFragment fragment) {
    questBankFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(QuestDetailFragment fragment) {
    MembersInjectors.<QuestDetailFragment>noOp().injectMembers(fragment);
  }

  /**
   * No-op, even though provideStockFragmentProvider supplies StockFragment instances to
   * QuestBankFragment. Injecting one here adds nothing to it.
   */
  @Override
  public void inject(StockFragment fragment) {
    MembersInjectors.<StockFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(WrongQueFragment fragment) {
    MembersInjectors.<WrongQueFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(CollectQueFragment fragment) {
    MembersInjectors.<CollectQueFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(QueTjFragment fragment) {
    MembersInjectors.<QueTjFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(QueTjItemFragment fragment) {
    MembersInjectors.<QueTjItemFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(QueResultFragment fragment) {
    MembersInjectors.<QueResultFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(QueCardFragment fragment) {
    MembersInjectors.<QueCardFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(QuestJxFragment fragment) {
    MembersInjectors.<QuestJxFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(QuestJxListFragment fragment) {
    MembersInjectors.<QuestJxListFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(QuestCurrFragment fragment) {
    MembersInjectors.<QuestCurrFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(XLYStartFragment fragment) {
    MembersInjectors.<XLYStartFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(XLYListFragment fragment) {
    MembersInjectors.<XLYListFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(XLYDetailFragment fragment) {
    MembersInjectors.<XLYDetailFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(XLYItemFragment fragment) {
    MembersInjectors.<XLYItemFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(XLYFinishFragment fragment) {
    MembersInjectors.<XLYFinishFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(YhDdFragment fragment) {
    MembersInjectors.<YhDdFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(YhListFragment fragment) {
    MembersInjectors.<YhListFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(PdfFragment fragment) {
    MembersInjectors.<PdfFragment>noOp().injectMembers(fragment);
  }

  /**
   * The presenter comes from tcDetailPresenterProvider, whose injector reads MainApis.
   */
  @Override
  public void inject(TcDetailFragment fragment) {
    tcDetailFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TcJYFragment fragment) {
    tcJYFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TcMuluFragment fragment) {
    tcMuluFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BaoMingFragment fragment) {
    MembersInjectors.<BaoMingFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(SousuoFragment fragment) {
    MembersInjectors.<SousuoFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(ClassJXFragment fragment) {
    MembersInjectors.<ClassJXFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(ClassDetailFragment fragment) {
    classDetailFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ClassCommonFragment fragment) {
    MembersInjectors.<ClassCommonFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(ClassImgFragment fragment) {
    MembersInjectors.<ClassImgFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(CommonClassFragment fragment) {
    MembersInjectors.<CommonClassFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(CommonLiZhiFragment fragment) {
    MembersInjectors.<CommonLiZhiFragment>noOp().injectMembers(fragment);
  }

  /**
   * The LiZhi presenter chain reads MainApis.
   */
  @Override
  public void inject(LiZhiFragment fragment) {
    liZhiFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(XinLiFMFragment fragment) {
    xinLiFMFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(XinComListFragment fragment) {
    MembersInjectors.<XinComListFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(XinLiItemFragment fragment) {
    xinLiItemFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Uses the XinLiItem presenter chain, which it shares with XinLiItemFragment.
   */
  @Override
  public void inject(XinLiIMytemFragment fragment) {
    xinLiIMytemFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(XinLiTjFragment fragment) {
    xinLiTjFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(XinLiDeImgFragment fragment) {
    MembersInjectors.<XinLiDeImgFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(XinLiDeTextFragment fragment) {
    MembersInjectors.<XinLiDeTextFragment>noOp().injectMembers(fragment);
  }

  /**
   * No-op, like ClassesFragment. The cached MineFragment given to MainFragment gets nothing from
   * this method.
   */
  @Override
  public void inject(MineFragment fragment) {
    MembersInjectors.<MineFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(PayFragment fragment) {
    MembersInjectors.<PayFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(SettingFragment fragment) {
    MembersInjectors.<SettingFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(ShiPinFragment fragment) {
    MembersInjectors.<ShiPinFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(TuiSongFragment fragment) {
    MembersInjectors.<TuiSongFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(HelpFragment fragment) {
    MembersInjectors.<HelpFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(LianXiFragment fragment) {
    MembersInjectors.<LianXiFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(AboutFragment fragment) {
    MembersInjectors.<AboutFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(PassChangeFragment fragment) {
    MembersInjectors.<PassChangeFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(MemberFragment fragment) {
    MembersInjectors.<MemberFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(MemMoreFragment fragment) {
    MembersInjectors.<MemMoreFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(UserInfoFragment fragment) {
    MembersInjectors.<UserInfoFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(InfoBjFragment fragment) {
    MembersInjectors.<InfoBjFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(UserWanShanFragment fragment) {
    MembersInjectors.<UserWanShanFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(XqtjFragment fragment) {
    MembersInjectors.<XqtjFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(SyghFragment fragment) {
    MembersInjectors.<SyghFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(ShouCangFragment fragment) {
    MembersInjectors.<ShouCangFragment>noOp().injectMembers(fragment);
  }

  /**
   * The ShouCangSp presenter chain reads AuthorApis. The four other ShouCang overloads below do
   * the same through their own chains.
   */
  @Override
  public void inject(ShouCangSpFragment fragment) {
    shouCangSpFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ShouCangKcFragment fragment) {
    shouCangKcFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ShouCangPyFragment fragment) {
    shouCangPyFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ShouCangSjFragment fragment) {
    shouCangSjFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ShouCangJyFragment fragment) {
    shouCangJyFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyDdFragment fragment) {
    MembersInjectors.<MyDdFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(MyDdItemFragment fragment) {
    MembersInjectors.<MyDdItemFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(MyYouHuiFragment fragment) {
    MembersInjectors.<MyYouHuiFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(MyYouHuiItemFragment fragment) {
    MembersInjectors.<MyYouHuiItemFragment>noOp().injectMembers(fragment);
  }

  /**
   * The CardList presenter chain reads AuthorApis.
   */
  @Override
  public void inject(CardListFragment fragment) {
    cardListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CardDetailFragment fragment) {
    MembersInjectors.<CardDetailFragment>noOp().injectMembers(fragment);
  }

  /**
   * CardFragment is filled from the CardType presenter chain, not the CardList one.
   */
  @Override
  public void inject(CardFragment fragment) {
    cardFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CardBindFragment fragment) {
    MembersInjectors.<CardBindFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(LoginFragment fragment) {
    MembersInjectors.<LoginFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(LoginDXFragment fragment) {
    MembersInjectors.<LoginDXFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(RegisterFragment fragment) {
    MembersInjectors.<RegisterFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(FindMsgFragment fragment) {
    MembersInjectors.<FindMsgFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(PassSetFragment fragment) {
    MembersInjectors.<PassSetFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(LoginWanShanFragment fragment) {
    MembersInjectors.<LoginWanShanFragment>noOp().injectMembers(fragment);
  }

  /**
   * PyClassFragment and PyTypeClassFragment share pyItemPresenterProvider, whose presenter has no
   * injected members.
   */
  @Override
  public void inject(PyClassFragment fragment) {
    pyClassFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PyTypeClassFragment fragment) {
    pyTypeClassFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * PyDetailFragment's presenter factory has a no-op members injector.
   */
  @Override
  public void inject(PyDetailFragment fragment) {
    pyDetailFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PyTeacherFragment fragment) {
    pyTeacherFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PdfDetailFragment fragment) {
    MembersInjectors.<PdfDetailFragment>noOp().injectMembers(fragment);
  }

  /**
   * Shares its presenter factory with SjJyListFragment.
   */
  @Override
  public void inject(PdfListFragment fragment) {
    pdfListFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the component's inputs. Each setter rejects null at once and returns the builder for
   * chaining, and build() applies the default and the required check.
   */
  public static final class Builder {
    /**
     * Optional: build() puts in a new PageModule when this is still null.
     */
    private PageModule pageModule;

    /**
     * Required: build() throws while this is null, because both API providers read from it.
     */
    private ApiComponent apiComponent;

    /**
     * Private, so creation goes through DaggerFragmentComponent.builder().
     */
    private Builder() {
    }

    /**
     * Returns the interface type. Calling build twice on one builder yields two components that
     * share the same modules but keep separate cached page fragments, since each runs its own
     * initialize.
     */
    public FragmentComponent build() {
      // Defaulting here lets initialize pass builder.pageModule to the page factories without a
      // null check.
      if (pageModule == null) {
        this.pageModule = new PageModule();
      }
      // Example: DaggerFragmentComponent.builder().build() with no apiComponent throws
      // IllegalStateException with the message "com.talvitro.readbook.di.component.ApiComponent
      // must be set". The PageModule default has already been applied at that point.
      if (apiComponent == null) {
        throw new IllegalStateException(ApiComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * Accepts a FragmentModule only to check that it is non-null. The module is not stored, so
     * passing one changes nothing in the component, but a null argument still throws.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Replaces the default PageModule. A null argument throws here instead of falling back to the
     * default in build().
     */
    public Builder pageModule(PageModule pageModule) {
      this.pageModule = Preconditions.checkNotNull(pageModule);
      return this;
    }

    /**
     * Sets the required source for both MainApis and AuthorApis. A null argument throws here
     * rather than reaching build().
     */
    public Builder apiComponent(ApiComponent apiComponent) {
      this.apiComponent = Preconditions.checkNotNull(apiComponent);
      return this;
    }
  }

  /**
   * Adapts ApiComponent.mainApis() to a Provider so it can be passed to the presenter members
   * injectors.
   */
  private static class MainApisProvider implements Provider<MainApis> {
    /**
     * Set once from builder.apiComponent in initialize; build() has already checked that value for
     * null.
     */
    private final ApiComponent apiComponent;

    MainApisProvider(ApiComponent apiComponent) {
      this.apiComponent = apiComponent;
    }

    /**
     * Calls mainApis() on each get, with no caching at this level. A null result throws
     * NullPointerException with the given message instead of reaching a presenter.
     */
    @Override
    public MainApis get() {
      return Preconditions.checkNotNull(apiComponent.mainApis(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same adapter for authorApis(), used by the PdfList, ShouCang and Card presenter injectors.
   */
  private static class AuthorApisProvider implements Provider<AuthorApis> {
    private final ApiComponent apiComponent;

    AuthorApisProvider(ApiComponent apiComponent) {
      this.apiComponent = apiComponent;
    }

    /**
     * Like MainApisProvider.get: no caching here, and a null result throws.
     */
    @Override
    public AuthorApis get() {
      return Preconditions.checkNotNull(apiComponent.authorApis(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
