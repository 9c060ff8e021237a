package stubserver;

import java.util.Map;

import com.google.gson.JsonObject;

/**
 * Invoices of orders (census §8): what an order can be invoiced for, the invoice types, the
 * request (one standing request per order, waiting for the merchant), its detail and withdrawal.
 */
public class InvoiceApi {

    private final Shop shop;

    public InvoiceApi(Store store) {
        this.shop = Shop.of(store);
    }

    public void register(Map<String, Handler> routes) {
        routes.put("/order/invoice", this::invoice);
        routes.put("/order/invoice/type", c -> Reply.ok(Json.arr(shop.data, "invoice_types")));
        routes.put("/order/invoice/apply", this::apply);
        routes.put("/order/invoice/detail", this::detail);
        routes.put("/order/invoice/cancel", this::cancel);
    }

    /** A paid order that has not been cancelled or refunded. */
    private Shop.Order invoiceable(Call c, User user) throws ApiException {
        Shop.Order o = shop.ownOrder(c, user);
        if (o.status < 1) {
            throw ApiException.bad("该订单不能开具发票");
        }
        return o;
    }

    private Reply invoice(Call c) throws ApiException {
        Shop.Order o = invoiceable(c, c.user());
        return Reply.ok(Json.map("amount", Shop.yuan(Shop.paidMoney(o)), "order_sn", o.order_sn,
                "image", o.items.isEmpty() ? "" : o.items.get(0).image));
    }

    private String typeName(int type) {
        JsonObject found = Json.find(Json.arr(shop.data, "invoice_types"), "id", type);
        return found == null ? "" : Json.str(found, "value");
    }

    /**
     * title_type 1 a person (user_phone a mobile), 2 a company (user_phone its tax number, with
     * its bank, account, address and phone, and the address the invoice goes to).
     */
    private Reply apply(Call c) throws ApiException {
        User user = c.user();
        Shop.Order o = invoiceable(c, user);
        for (Shop.Invoice other : shop.invoices) {
            if (other.order_id == o.id && other.status >= 0) {
                throw ApiException.bad("该订单已申请开票");
            }
        }
        int type = c.num("type", 1);
        if (typeName(type).isEmpty()) {
            throw ApiException.bad("请选择发票类型");
        }
        int titleType = c.num("title_type", 1) == 2 ? 2 : 1;
        String title = c.need("title", "请输入发票抬头");
        String phone = c.need("user_phone", titleType == 1 ? "请输入联系电话" : "请输入纳税人识别号");
        if (titleType == 1 && !phone.matches("1\\d{10}")) {
            throw ApiException.bad("请输入正确的电话号码");
        }
        Shop.Invoice invoice = new Shop.Invoice();
        invoice.id = shop.newId();
        invoice.uid = user.uid;
        invoice.order_id = o.id;
        invoice.type = type;
        invoice.title_type = titleType;
        invoice.title = title;
        invoice.user_phone = phone;
        if (titleType == 2) {
            invoice.bank_name = c.str("bank_name");
            invoice.bank_account = c.str("bank_account");
            invoice.company_address = c.str("company_address");
            invoice.company_phone = c.str("company_phone");
            invoice.address_id = c.num("address_id", 0);
        }
        invoice.amount = Shop.paidMoney(o);
        invoice.apply_time = Store.now();
        shop.invoices.add(invoice);
        o.invoice_id = invoice.id;
        return Reply.ok("申请成功", Json.map("invoice_id", invoice.id));
    }

    private Shop.Invoice own(int id, User user) throws ApiException {
        for (Shop.Invoice invoice : shop.invoices) {
            if (invoice.id == id && invoice.uid == user.uid) {
                return invoice;
            }
        }
        throw ApiException.bad("发票不存在");
    }

    private Reply detail(Call c) throws ApiException {
        Shop.Invoice invoice = own(c.num("invoice_id", 0), c.user());
        Shop.Order o = shop.order(invoice.order_id);
        String status = invoice.status == 1 ? "已开票" : invoice.status == 0 ? "开票中" : "已撤销";
        String msg = invoice.status == 1 ? "发票已开具" : invoice.status == 0 ? "商家将在3个工作日内开具发票" : "您已撤销开票申请";
        return Reply.ok(Json.map("amount", Shop.yuan(invoice.amount), "type", invoice.type, "_type", typeName(invoice.type),
                "image", o == null || o.items.isEmpty() ? "" : o.items.get(0).image, "order_id", invoice.order_id,
                "title", invoice.title, "status", invoice.status, "content", "商品明细", "apply_time", invoice.apply_time,
                "user_phone", invoice.title_type == 1 ? invoice.user_phone : "", "_msg", msg, "_status", status,
                "title_type", invoice.title_type, "tax_num", invoice.title_type == 2 ? invoice.user_phone : "",
                "bank_name", invoice.bank_name, "bank_account", invoice.bank_account, "company_address", invoice.company_address,
                "company_phone", invoice.company_phone, "address_id", invoice.address_id,
                "address", o == null ? "" : o.province + o.city + o.district + o.address));
    }

    /**
     * Withdraws a request still waiting: the one named by invoice_id or order_id, else (the app
     * sends neither) the caller's latest waiting one.
     */
    private Reply cancel(Call c) throws ApiException {
        User user = c.user();
        Shop.Invoice invoice = null;
        if (c.has("invoice_id")) {
            invoice = own(c.num("invoice_id", 0), user);
        } else {
            for (Shop.Invoice i : shop.invoices) {
                if (i.uid == user.uid && i.status == 0 && (!c.has("order_id") || i.order_id == c.num("order_id", 0))) {
                    invoice = i;
                }
            }
        }
        if (invoice == null || invoice.status != 0) {
            throw ApiException.bad("没有可撤销的开票申请");
        }
        invoice.status = -1;
        Shop.Order o = shop.order(invoice.order_id);
        if (o != null && o.invoice_id == invoice.id) {
            o.invoice_id = 0;
        }
        return Reply.ok("已撤销开票申请");
    }
}
