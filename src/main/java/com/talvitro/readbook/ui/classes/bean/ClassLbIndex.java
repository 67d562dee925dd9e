/*
 * A serializable data holder for one course list entry: an id, name, image links, label, price and
 * purchase markers, play progress values and a JSON array of member discounts, each reached
 * through a plain getter and setter pair. It also implements MultiItemEntity, so a multi-type list
 * adapter can ask it for its view type, which is fixed at 9 for every instance.
 */
package com.talvitro.readbook.ui.classes.bean;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ClassLbIndex implements Serializable, MultiItemEntity{

  /**
   * Every value, including ones that read like prices or counts, is kept as a string exactly as
   * set; nothing in this class parses, trims or validates them, so callers must handle null and
   * non-numeric text.
   */
  private String id;
  private String name;
  private String imgUrl;
  private String label;
  private String price;
  private String purchase;
  private String collectNum;
  private String schedule;
  private String lastPlay;
  private String totalPlay;
  private String alreadyPlay;
  private String playNum;

  private String imgUrlPC;



  private String ustype;

  private String discount;

  /**
   * Held by reference: the setter stores the array it is given and the getter returns that same
   * array, so edits made through either show up in this bean.
   */
  private JSONArray vipDiscounts;

  public String getDiscount() {
    return discount;
  }

  public void setDiscount(String discount) {
    this.discount = discount;
  }

  public JSONArray getVipDiscounts() {
    return vipDiscounts;
  }

  public void setVipDiscounts(JSONArray vipDiscounts) {
    this.vipDiscounts = vipDiscounts;
  }

  public String getImgUrlPC() {
    return imgUrlPC;
  }

  public void setImgUrlPC(String imgUrlPC) {
    this.imgUrlPC = imgUrlPC;
  }

  public String getPlayNum() {
    return playNum;
  }

  public void setPlayNum(String playNum) {
    this.playNum = playNum;
  }

  public String getSchedule() {
    return schedule;
  }

  public void setSchedule(String schedule) {
    this.schedule = schedule;
  }

  public String getLastPlay() {
    return lastPlay;
  }

  public void setLastPlay(String lastPlay) {
    this.lastPlay = lastPlay;
  }

  public String getTotalPlay() {
    return totalPlay;
  }

  public void setTotalPlay(String totalPlay) {
    this.totalPlay = totalPlay;
  }

  public String getAlreadyPlay() {
    return alreadyPlay;
  }

  public void setAlreadyPlay(String alreadyPlay) {
    this.alreadyPlay = alreadyPlay;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getImgUrl() {
    return imgUrl;
  }

  public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public String getPrice() {
    return price;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public String getPurchase() {
    return purchase;
  }

  public void setPurchase(String purchase) {
    this.purchase = purchase;
  }

  public String getCollectNum() {
    return collectNum;
  }

  public void setCollectNum(String collectNum) {
    this.collectNum = collectNum;
  }

  public String getUstype() {
    return ustype;
  }

  public void setUstype(String ustype) {
    this.ustype = ustype;
  }

  /**
   * Returns the same constant whatever the field values are, so all entries of this class share
   * one view type in the adapter.
   */
  @Override
  public int getItemType() {
    return 9;
  }
}
