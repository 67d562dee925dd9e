/*
 * Dagger's field injector for QuestBankFragment. It keeps one provider for each page type, and
 * injectMembers asks each provider for a value and writes it into the matching fragment field. The
 * create factory builds the same injector, and the static inject methods perform the same writes
 * one field at a time without one.
 */
package com.talvitro.readbook.ui.questionbank;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Hands QuestBankFragment its three pages. Each field is taken from its own provider; the pages
 * themselves are not injected here.
 */
public final class QuestBankFragment_MembersInjector implements MembersInjector<QuestBankFragment> {
  /**
   * Set once in the constructor and never replaced; whether get returns a new page or a shared one
   * is decided by the provider, not here.
   */
  private final Provider<StockFragment> stockFragmentProvider;

  private final Provider<WrongQueFragment> wrongQueFragmentProvider;

  private final Provider<CollectQueFragment> collectQueFragmentProvider;

  public QuestBankFragment_MembersInjector(
      Provider<StockFragment> stockFragmentProvider,
      Provider<WrongQueFragment> wrongQueFragmentProvider,
      Provider<CollectQueFragment> collectQueFragmentProvider) {
    this.stockFragmentProvider = stockFragmentProvider;
    this.wrongQueFragmentProvider = wrongQueFragmentProvider;
    this.collectQueFragmentProvider = collectQueFragmentProvider;
  }

  /**
   * Same as the constructor, with the providers taken in the same order: stock, wrong questions,
   * collected questions.
   */
  public static MembersInjector<QuestBankFragment> create(
      Provider<StockFragment> stockFragmentProvider,
      Provider<WrongQueFragment> wrongQueFragmentProvider,
      Provider<CollectQueFragment> collectQueFragmentProvider) {
    return new QuestBankFragment_MembersInjector(
        stockFragmentProvider, wrongQueFragmentProvider, collectQueFragmentProvider);
  }

  @Override
  public void injectMembers(QuestBankFragment instance) {
    // A null instance is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are filled in this order; if a provider throws, the fields before it are already
    // set and the ones after it keep their old values.
    instance.stockFragment = stockFragmentProvider.get();
    instance.wrongQueFragment = wrongQueFragmentProvider.get();
    instance.collectQueFragment = collectQueFragmentProvider.get();
  }

  /**
   * Sets just this one field from the given provider, without the null check that injectMembers
   * makes.
   */
  public static void injectStockFragment(
      QuestBankFragment instance, Provider<StockFragment> stockFragmentProvider) {
    instance.stockFragment = stockFragmentProvider.get();
  }

  /**
   * Sets only the wrong-question page field; the other two fields are left as they are.
   */
  public static void injectWrongQueFragment(
      QuestBankFragment instance, Provider<WrongQueFragment> wrongQueFragmentProvider) {
    instance.wrongQueFragment = wrongQueFragmentProvider.get();
  }

  /**
   * Sets only the collected-question page field, reading the provider once.
   */
  public static void injectCollectQueFragment(
      QuestBankFragment instance, Provider<CollectQueFragment> collectQueFragmentProvider) {
    instance.collectQueFragment = collectQueFragmentProvider.get();
  }
}
