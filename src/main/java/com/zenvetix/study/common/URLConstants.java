/*
 * Lists request paths for the app's server as string constants. Each one begins with a slash and
 * carries no host, and is passed to request methods such as those of WrapperBaseFragment as their
 * path argument. Entries cluster by prefix. The /user/live/... and /anchor/live/... paths often
 * pair the audience and broadcaster sides of one feature, as the ranking, red packet log and call
 * accept entries show. /order/refund/... covers returns and /order/invoice/... covers invoices.
 */
package com.zenvetix.study.common;

/**
 * Being an interface, every field here is implicitly public, static and final. Each is a
 * compile-time constant string, so the compiler copies its value into every class that reads it,
 * and all users must be rebuilt after a path changes. Identical values under different names are
 * separate constants, so editing one leaves the other on the old path. Examples are LIVE_ADD_COMM
 * and LIVE_PRODUCTS_CHOOSE, SET_MANAGER_TEST and ANCHOR_LIVE_MANAGER_SET, and UPLOAD_IMAGE_URL and
 * UPLOAD_IMAGE.
 */
public interface URLConstants {
    // 服务器地址
     String SERVER = "https://server.example/api";

    // 测试接口
    String TEST = "/test";
    // 登录
    String LOGIN_URL = "/login";
    // 注册
    String REGISTER_URL = "/register";
    // 获取验证码
    String VERIFY_CODE_URL = "/register/verify";
    // 首页数据
    String SHOP_HOME_URL = "/index";
    // 地区
    String LOCATION_URL = "/location";
    // 产品列表
    String PRODUCT_URL = "/products";
    // 产品详情
    String PRODUCT_DETAIL_URL = "/product/detail";
    // 收藏
    String COLLECT_URL = "/info/collect";
    // 地址列表
    String ADDRESS_LIST_URL = "/address/list";
    // 默认地址
    String ADDRESS_DEFAULT_URL = "/address/default";
    // 设置默认地址
    String ADDRESS_DEFAULT_SET_URL = "/address/default/set";
    // 修改地址
    String ADDRESS_EDIT_URL = "/address/edit";
    // 删除地址
    String ADDRESS_DEL_URL = "/address/del";
    // 购物车列表
    String CART_LIST_URL = "/cart/list";
    // 添加到购物车
    String ADD_CART_URL = "/cart/add";
    // 清空(删除)购物车
    String DELETE_ORDER_URL = "/cart/del";
    // 修改购物车商品数量
    String CHANGE_CART_NUM_URL = "/cart/edit";
    // 购物车转移收藏
    String CART_REMOVE_COLLECT = "/cart/move";
    // 产品规格
    String PRODUCT_SPEC_URL = "/product/spec";
    // 购物车商品总数
    String CART_COUNT_URL = "/cart/count";
    // 小视频搜索
    String SMALL_VIDEO_SEARCH_URL = "/video/search";
    // 我的小视频
    String SMALL_VIDEO_LIST_URL = "/user/video/list";
    // 单个小视频
    String SMALL_VIDEO_ONE_URL = "/video/one";
    // 添加小视频
    String SMALL_VIDEO_ADD_URL = "/video/add";
    // 订单详情
    String ORDER_DETAIL_URL = "/order/detail";
    // 收藏列表
    String COLLECT_LIST_URL = "/collect/list";
    // 取消收藏
    String DEL_COLLECT_URL = "/collect/del";
    // 添加收藏
    String ADD_COLLECT_URL = "/collect/add";
    // 积分首页
    String INTEGRAL_INDEX_URL = "/integral/index";
    // 积分规则
    String INTEGRAL_RULE_URL = "/integral/rule";
    // 积分记录
    String INTEGRAL_LIST_URL = "/user/integral_list";
    // 优惠券列表
    String COUPONS_URL = "/coupons";
    // 可领取的优惠券列表
    String COUPONS_INDEX_URL = "/coupons/index";
    // 领取优惠券
    String COUPON_RECEIVE_URL = "/coupon/receive";
    // 我获取的优惠券列表
    String COUPONS_USER = "/coupons/user";
    // 用户可用优惠券数量
    String COUPONS_USER_COUNT = "/coupons/user/count";
    // 拼团列表
    String COMBINATION_LIST_URL = "/combination/list";
    // 拼团符合参团的团长列表
    String COMBINATION_JOIN_LIST_URL = "/combination/join/list";
    // 拼团详情
    String COMBINATION_DETAIL_URL = "/combination/detail";
    // 拼团团长开团信息
    String COMBINATION_JOIN_INFO_URL = "/combination/join/info";
    // 秒杀列表
    String SEC_KILL_LIST_URL = "/seckill/list";
    // 提醒秒杀接口
    String SECKILL_REMIND_URL = "/seckill/remind";
    // 秒杀活动列表
    String SEC_KILL_INDEX_URL = "/seckill/index";
    // 秒杀商品详情
    String SEC_KILL_DETAIL_URL = "/seckill/detail";
    // 砍价列表
    String BARGAIN_LIST_URL = "/bargain/list";
    // 砍价参与用户列表
    String BARGAIN_USER_LIST_URL = "/bargain/user/list";
    // 开启砍价
    String BARGAIN_START_URL = "/bargain/start";
    // 砍价商品详情(参与)
    String BARGAIN_JOIN_INFO_URL = "/bargain/join/info";
    // 砍价商品详情
    String BARGAIN_DETAIL_URL = "/bargain/detail";
    // 砍价帮助显示接口
    String BARGAIN_HELP_URL = "/bargain/help";
    // 砍价排行以及砍价规则
    String BARGAIN_CONFIG_URL = "/bargain/config";
    // 取消参与砍价接口
    String BARGAIN_USER_CANCEL_URL = "/bargain/user/cancel";
    // 创建订单
    String ORDER_CREATE_URL = "/order/create";
    // 根据订单号支付
    String PAY_ORDER_URL = "/order/pay";
    // 确认订单
    String ORDER_CONFIRM_URL = "/order/confirm";
    // 删除订单
    String ORDER_DEL_RUL = "/order/del";
    // 取消订单
    String ORDER_CANCEL_URL = "/order/cancel";
    // 确认收货
    String ORDER_RECEIVE_URL = "/order/receive";
    // 查看物流
    String ORDER_EXPRESS_URL = "/order/express";
    // 查看物流详情
    String ORDER_EXPRESS_INFO_URL = "/order/express/info";
    // 获取商品退款理由
    String REFUND_REASON_URL = "/order/refund/reason";
    // 提交退款申请
    String POST_REFUND_REASON_URL = "/order/refund/apply";
    // 发布评论
    String COMMENT_URL = "/info/comment";
    // 答疑
    String QUESTION_URL = "/info/question";
    // 领取任务赠送积分
    String RECEIVE_REWARD_URL = "/info/reward/receive";
    //  点赞
    String LIKE_URL = "/info/like";
    //  不喜欢
    String DISLIKE_URL = "/info/dislike";
    //  问答列表
    String QUESTION_ANSWER_URL = "/info/answer";
    // 提醒发货
    String REMIND_URL = "/order/remind";
    //订单推荐
    String ORDER_RECOMMEND_URL = "/order/recommend";
    //订单总数量
    String ORDER_COUNT = "/order/count";
    // 订单列表
    String ORDER_LIST_URL = "/order/list";
    // 用户信息
    String USER_INFO = "/user/info";
    // 用户赚取金额列表
    String USER_BALANCE_LIST = "/user/balance_list";
    // 获取验证码
    String PHONE_CODE_URL = "/phone/verify";
    // 绑定手机
    String BIND_PHONE_URL = "/wechat_login/bind_phone";
    // 获取用户积分金额消息条数
    String USER_INFO_BALANCE = "/user/info/balance";
    // 查看用户消息列表
    String MSG_LIST_URL = "/user/msg/list";
    // 清除未读消息
    String CLEAR_UNREAD_URL = "/user/msg/clear_unread";
    // 消息数量
    String USER_CENTER_MSG_URL = "/user/msg/index";
    // 订单评论第一步
    String ORDER_COMMENT_PRODUCT_URL = "/order/comment/product";
    // 订单第二步评论
    String ORDER_COMMENT_URL = "/order/comment";
    // 添加用户关注接口
    String LIVE_HANDLE_FOLLOW = "/user/handle_follow";
    // 获取点赞数量接口
    String LIVE_LIKE = "/user/live/like";
    // 订阅直播间接口
    String LIVE_SUBSCRIBE = "/user/live/subscribe";
    // 禁言列表(查询)
    String LIVE_FORBID_MSG = "/anchor/live/forbid_msg/list";
    // 禁言列表(操作)
    String LIVE_FORBID_MSG_SET = "/anchor/live/forbid_msg/set";
    // 设置房管
    String SET_MANAGER_TEST = "/anchor/live/manager/set";
    // 直播间商品
    String UER_LIVE_PRODUCT = "/user/live/product";
    // 直播间推送商品
    String LIVE_PRODUCT_PUSH = "/anchor/live/product/push";
    //  粉丝列表
    String USER_FANS_LIST_URL = "/user/fans_list";
    // 申请直播
    String LIVE_APPLY = "/anchor/live/apply";
    // 后台隐藏直播间接口
    String ANCHOR_LIVE_BACK_HIDE = "/anchor/live/back/hide";
    // 打赏记录
    String ANCHOR_LIVE_BACK_RECHARGE = "/anchor/live/back/recharge";
    // 关注列表
    String FOLLOW_LIST_URL = "/user/follow_list";
    // 收益统计
    String USER_PROFIT_COUNT = "/user/profit_count";
    // 收益
    String USER_PROFI = "/user/profit";
    // 编辑头像暂存接口
    String USER_EDIT_TEMP_URL = "/user/edit/temp";
    // 直播间添加商品
    String LIVE_ADD_COMM = "/anchor/live/products/choose";

    //我的页面接口-更新用户信息
    String USER_UPDATE_INFO = "/user/update_info";

    //主播选择商品
    String LIVE_PRODUCTS_CHOOSE = "/anchor/live/products/choose";
    //礼物提取
    String USER_OUT_GIFT = "/user/out_gift";
    //编辑通话价格
    String ANCHOR_LIVE_CALL_SET_EDIT = "/anchor/live/call_set/edit";
    //添加或编辑通话价格
    String ANCHOR_LIVE_CALL_SET = "/anchor/live/call_set";
    //编辑通话状态
    String ANCHOR_LIVE_CALL_SET_STATUS = "/anchor/live/call_status/edit";
    //通话邀约
    String ANCHOR_LIVE_CALL = "/anchor/live/call/list";
    //接受邀请
    String ANCHOR_LIVE_CALL_ACCEPT = "/anchor/live/call/accept";
    //结束
    String ANCHOR_LIVE_CALL_FINISH = "/anchor/live/call/finish";
    //邀请
    String ANCHOR_LIVE_CALL_INVITE = "/anchor/live/call/invite";

    //举报类型
    String REPORT_REASON = "/report/reason";
    //举报用户
    String REPORT_USER = "/user/report";

    // 更换绑定手机号
    String CHANGE_MOBILE_URL = "/user/change_phone";
    // 规则说明
    String RULE_EXPLAIN_URL = "/rule_explain";
    // 提现
    String USER_WITHDRAWAL = "/user/withdrawal";
    // 提现申请
    String USER_WITHDRAWAL_APPLY = "/user/withdrawal/apply";
    // 我的钱包
    String USER_WALLET = "/user/wallet";
    // 钻石记录
    String USER_VIRTUAL_MONEY_LIST = "/user/virtual_money_list";
    // 绑定推荐人
    String USER_BIND_RECOMMEND = "/user/bind_recommend";
    // 商家列表
    String STORE_LIST_URL = "/store_list";
    // 分享详情
    String SHARE_INFO_URL = "/share_info";
    // 分享图片
    String SHARE_IMG_URL = "/share_img";
    // 分享到微信
    String SHARE_WECHAT_CIRCLE_URL = "/share_wechat";
    // 版本更新
    String UPDATE_URL = "/version";
    // 注册协议
    String AGREEMENT_URL = "/agreement";
    // 关于我们
    String ABOUT_US_URL = "/about_us";
    // 商品评论点赞或取消点赞
    String STORE_REPLY_LIKE_URL = "/store/reply/like";
    // 热点搜索
    String STORE_HOT_WORDS_URL = "/store/hot_words";
    // 图片上传
    String UPLOAD_IMAGE_URL = "/upload/image";
    //   直播间商品添加到头部或取消
    String LIVE_PRODUCT_RELEASE = "/anchor/live/product/release";
    // 创建直播
    String LIVE_CREATE = "/anchor/live/create";
    // 发布直播留影
    String ANCHOR_LIVE_TRAILER = "/anchor/live/trailer";
    // 留影详情，回看
    String ANCHOR_LIVE_TRAILER_INFO = "/anchor/live/trailer/info";
    // 留影删除
    String ANCHOR_LIVE_TRAILER_DEL = "/anchor/live/trailer/del";
    // 结束直播
    String ANCHOR_LIVE_STOP = "/anchor/live/stop";
    // 预览直播接口
    String LIVE_ROOM = "/anchor/live/room";
    // 房管列表
    String ANCHOR_LIVE_MANAGER_LIST = "/anchor/live/manager/list";
    // 设置房管
    String ANCHOR_LIVE_MANAGER_SET = "/anchor/live/manager/set";
    // 编辑直播
    String ANCHOR_LIVE_EDIT = "/anchor/live/edit";
    // 直播记录
    String ANCHOR_LIVE_LOG = "/anchor/live/log";

    // 验证
    String USER_REAL_CHECK_VERIFY = "/user/real/check_verify";
    // 提交验证信息
    String USER_REAL_AUTH = "/user/real/auth";
    // 审核
    String USER_REALCHECK = "/user/real/check";

    //  图片上传
    String UPLOAD_IMAGE = "/upload/image";
    // 视频直播列表
    String LIVE_LIST_URL = "/user/live/list";
    // 直播间领取任务
    String LIVE_INTIMACY_TASK = "/user/live/intimacy/task";
    // 直播间banner
    String LIVE_BANNER_URL = "/user/live/banner";
    //  直播间发红包
    String LIVE_RED_PACKET_SEND = "/anchor/live/red_packet/send";
    //  直播间领取红包
    String LIVE_RED_PACKET_RECEIVE = "/user/live/red_packet/receive";
    // 主播直播间商品
    String LIVE_ANCHOR_PRODUCT = "/anchor/live/product";
    //   搜索
    String LIVE_SEARVCH = "/user/live/search";
    //  直播留影
    String LIVE_TRAILER_URL = "/user/live/trailer";
    //  直播间用户信息
    String LIVE_USER_INFO = "/user/live/user_info";
    //     后台主播礼物榜
    String LIVE_RANKING = "/anchor/live/ranking";
    //     前台观众礼物榜
    String LIVE_RANKING_USER = "/user/live/ranking";
    //  直播间发送礼物
    String USER_LIVE_GIVE_GIFT = "/user/live/give_gift";
    //意向标签列表
    String USER_TAG_LIST = "/user/tag/list";
    //收益
    String USER_PROFIT_LIST = "/user/profit_list";
    //推流成功
    String USER_LIVE_PUSH_SUCCESS = "/user/live/push_success";
    //    金豆充值配置
    String LIVE_JINDOU_MONEY = "/user/virtual_money/recharge_config";
    //    商品销量
    String LIVE_PRODUCT_SALES = "/anchor/live/product/sales";
    //    直播间添加商品
    String LIVE_RED_PACKET_ADD = "/anchor/live/product/add";
    //    主播开播
    String LIVE_ANCHOR_START = "/anchor/live/start";
    //    后台红包记录列表
    String LIVE_RED_PACKET_LOG = "/anchor/live/red_packet/log";
    //    前台红包记录列表
    String LIVE_RED_PACKET_LOG_USER = "/user/live/red_packet/log";
    //    用户发起通话邀请
    String USER_LIVE_CALL_INVITE = "/user/live/call/invite";
    //     直播间我的收益
    String USER_COMMISSION = "/user/commission";
    //     用户进入直播间
    String USER_LIVE_ROOM = "/user/live/room";
    //    音频背景
    String INFO_AUDIO_BACKGROUND = "/info/audio/background";
    //    内容首页
    String INFO_INDEX = "/info/index";
    //    小视频主页接口
    String INFO_HOMEPAGE = "/info/homepage";
    /**
     * Plain content list path. INFO_LIST_RECOMMEND spells out this same string with /recommend
     * appended rather than being built from it, so a change to the shared prefix must be made in
     * both.
     */
    String INFO_LIST = "/info/list";
    //    推荐内容列表
    String INFO_LIST_RECOMMEND = "/info/list/recommend";
    //    获取直播数据
    String ANCHOR_LIVE_DATA = "/anchor/live/data";
    //    直播间领取宝箱
    String LIVE_TREASURE_RECEIVE = "/user/live/treasure/receive";
    //直播间礼品列表
    String USER_GIFT_LIST = "/user/gift/list";
    //    IM信息
    String USER_IM_INFO = "/user/im_info";


    //礼物统计
    String USER_GIFT_COUNT = "/user/gift/count";
    //    礼物收入
    String USER_GIFT_INDEX = "/user/gift/index";

    // 分类
    String CATEGORY_URL = "/category";
    // 内容详情
    String INFO_DETAIL_URL = "/info/detail";
    // 评论列表
    String COMMENT_LIST_URL = "/info/comment/list";
    // 评论点赞
    String COMMENT_LIKE_URL = "/info/comment/like";
    // 出镜
    String COME_OUT_URL = "/info/come_out";
    // 投票
    String VOTE_URL = "/info/vote";
    // 参与投票
    String VOTE_JOIN_URL = "/info/vote/join";
    // 回复列表
    String REPLY_LIST_URL = "/reply/list";
    // 手机号登录
    String LOGIN_MOBILE_URL = "/login/mobile";
    // 微信登录
    String WECHAT_LOGIN_URL = "/wechat_login";
    // 忘记密码
    String FORGET_PWD_URL = "/user/forget_pwd";
    // 重置密码
    String RESET_PWD_URL = "/user/reset_password";
    // 意见反馈
    String FEEDBACK_URL = "/user/feedback";
    // 反馈问题类型
    String FEEDBACK_TABS_URL = "/user/feedback/problem";
    // 签到
    String SIGN_URL = "/user/sign/index";
    // 签到记录
    String SIGN_LIST_URL = "/user/sign/log";
    // 用户搜索
    String USER_SEARCH_URL = "/user/search";
    // 推广人
    String USER_SPREAD_PEOPLE = "/user/spread_people";
    // 付费观看
    String PAY_WATCH_URL = "/user/pay_watch";
    // 钻石充值
    String USER_VIRTUAL_MONEY_RECHARGE = "/user/virtual_money/recharge";
    // 礼物提取申请
    String USER_OUT_GIFT_APPLY = "/user/out_gift/apply";
    // 用户接受通话
    String USER_LIVE_CALL_ACCEPT = "/user/live/call/accept";
    // 用户结束通话
    String USER_LIVE_CALL_FINISH = "/user/live/call/finish";
    // 上传视频
    String VIDEO_UPLOAD_URL = "/video/upload";
    // 取消订单原因
    String ORDER_CANCEL_REASON_URL = "/order/cancel/reason";
    // 退款列表
    String ORDER_REFUND_LIST_URL = "/order/refund/list";
    // 退款详情
    String ORDER_REFUND_DETAILS_URL = "/order/refund/detail";
    // 退款商品
    String ORDER_REFUND_PRODUCT_URL = "/order/refund/product";
    // 取消退款
    String ORDER_REFUND_CANCEL = "/order/refund/cancel";
    // 退款物流
    String ORDER_REFUND_EXPRESS_URL = "/order/refund/express";
    // 退货发货
    String ORDER_DELIVER_URL = "/order/refund/deliver";
    // 发票金额
    String INVOICE_AMOUNT_URL = "/order/invoice";
    // 申请发票
    String INVOICE_APPLY_URL = "/order/invoice/apply";
    // 取消发票
    String INVOICE_CANCEL_URL = "/order/invoice/cancel";
    // 发票详情
    String INVOICE_DETAIL_URL = "/order/invoice/detail";
    // 发票类型
    String INVOICE_TYPE_URL = "/order/invoice/type";
    // 直播间礼物列表
    String LIVE_GIFT_LIST = "/user/live/gift_list";

}
