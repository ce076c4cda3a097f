/*
 * Holds one goods record as flat mutable state: identifiers, descriptive text, image references,
 * stock and shelf status, prices, counters and timestamps. Each field has a getter and setter that
 * return and replace the value unchanged; nothing here derives one field from another or checks
 * any value, so ranges and links between fields are left to the code that fills the record.
 */
package com.zenvolio.app.bean.shopping;

public class GoodsFootprints {

    /**
     * id and iid are longs while goodsId further down is a String, so comparing them means
     * converting one side.
     */
    private long id;
    private long iid;
	private String name;;//商品名称
	private String keyWord;//关键字
	private String desc;;//商品链接
	private String image;;//图片
	/**
	 * images holds every picture in one String; this class never splits it, so its separator
	 * format is set by whoever fills it.
	 */
	private String images;//所有图片
	private String detailinfo;//商品描述
	private String send_address;//运送地址
	private long type_id;//商品分类id
	/**
	 * status, number and the counters are primitive ints that read 0 until set, so an unset stock
	 * and a real zero stock look the same.
	 */
	private int status;;//上下架状态
	private int number;;//库存
	private long brand_id;//品牌id
	/**
	 * attributes is kept as raw text and never parsed here; the sample beside it shows a nested
	 * list of named options, each with id/value pairs, which a caller must parse itself.
	 */
	private String attributes;;//商品属性列表,"["{'id':'0','name':'颜色','list':[{'id':'0','value':'黑色'},{'id':'1','value':'白色'},{'id':'2','value':'橙色'}]},{'id':'1','name':'尺寸','list':[{'id':'0','value':'48'}]}]"
	private int carriage;;//运费
	/**
	 * create_time, online_time and downline_time are primitive longs and read 0 when never set.
	 */
	private long create_time;//创建时间
	private long online_time;//上架时间
	private long downline_time;//下架时间
	private int collect_count;//收藏数量
	private int comment_count;//评论数量
	private int rank_score;//评分
	/**
	 * skus is likewise an unparsed String.
	 */
	private String skus;;//规格别表
	private String goods_uid;//商品编码
	/**
	 * price and realPrice are floats, so a value like 19.99 is stored as the nearest float, about
	 * 19.989999771, while commission below is a double; mixing them in arithmetic widens the float
	 * and exposes that error.
	 */
	private float price;//商品市场价格
	private float realPrice;//商品销售价格
	private int sale_count;//销量
	private String goodsId;//商品id
	private double commission;//返利
	private int cheer_count;//点赞数

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getIid() {
		return iid;
	}

	public void setIid(long iid) {
		this.iid = iid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getKeyWord() {
		return keyWord;
	}

	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getImages() {
		return images;
	}

	public void setImages(String images) {
		this.images = images;
	}

	public String getDetailinfo() {
		return detailinfo;
	}

	public void setDetailinfo(String detailinfo) {
		this.detailinfo = detailinfo;
	}

	public String getSend_address() {
		return send_address;
	}

	public void setSend_address(String send_address) {
		this.send_address = send_address;
	}

	public long getType_id() {
		return type_id;
	}

	public void setType_id(long type_id) {
		this.type_id = type_id;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public long getBrand_id() {
		return brand_id;
	}

	public void setBrand_id(long brand_id) {
		this.brand_id = brand_id;
	}

	public String getAttributes() {
		return attributes;
	}

	public void setAttributes(String attributes) {
		this.attributes = attributes;
	}

	public int getCarriage() {
		return carriage;
	}

	public void setCarriage(int carriage) {
		this.carriage = carriage;
	}

	public long getCreate_time() {
		return create_time;
	}

	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}

	public long getOnline_time() {
		return online_time;
	}

	public void setOnline_time(long online_time) {
		this.online_time = online_time;
	}

	public long getDownline_time() {
		return downline_time;
	}

	public void setDownline_time(long downline_time) {
		this.downline_time = downline_time;
	}

	public int getCollect_count() {
		return collect_count;
	}

	public void setCollect_count(int collect_count) {
		this.collect_count = collect_count;
	}

	public int getComment_count() {
		return comment_count;
	}

	public void setComment_count(int comment_count) {
		this.comment_count = comment_count;
	}

	public int getRank_score() {
		return rank_score;
	}

	public void setRank_score(int rank_score) {
		this.rank_score = rank_score;
	}

	public String getSkus() {
		return skus;
	}

	public void setSkus(String skus) {
		this.skus = skus;
	}

	public String getGoods_uid() {
		return goods_uid;
	}

	public void setGoods_uid(String goods_uid) {
		this.goods_uid = goods_uid;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public int getSale_count() {
		return sale_count;
	}

	public void setSale_count(int sale_count) {
		this.sale_count = sale_count;
	}

	public float getRealPrice() {
		return realPrice;
	}

	public void setRealPrice(float realPrice) {
		this.realPrice = realPrice;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public int getCheer_count() {
		return cheer_count;
	}

	public void setCheer_count(int cheer_count) {
		this.cheer_count = cheer_count;
	}

	public double getCommission() {
		return commission;
	}

	public void setCommission(double commission) {
		this.commission = commission;
	}
}
