package com.torderio.xiaofu.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torderio.xiaofu.OfflineOrderBean
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.CustomerBean
import com.torderio.xiaofu.bean.OfflineSaleDetailBean
import com.torderio.xiaofu.bean.OfflineSaleUploadBean
import com.torderio.xiaofu.bean.Product
import com.torderio.xiaofu.bean.ProductInfoBean
import com.torderio.xiaofu.bean.ShoppingCartBean
import com.torderio.xiaofu.database.room.AppDatabase
import com.torderio.xiaofu.http.HttpBaseUtil
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.util.ShortToast

/**
 * The offline-sales cart of the barcode screen: scanned products are kept in the ShoppingCartBean
 * table, and an order is uploaded from them for the customer and test record.
 */
class OfflineSalesShoppingCartViewModel : ViewModel() {
    private val dao = AppDatabase.getDatabase().getShoppingCartDao()

    val totalNum: LiveData<Int> = dao.getTotalCount()
    val totalPrice: LiveData<Int> = dao.getTotalPrice()
    val selectedProducts: LiveData<List<ShoppingCartBean>> = dao.getAllLiveData()

    /** The created order; null when the order could not be created. */
    val orderResult = MutableLiveData<OfflineOrderBean?>()

    /** The currency symbol of the products in the cart (their price unit). */
    var currencySymbol: String = ""

    private var scannedProduct: ProductInfoBean? = null

    init {
        instance = this
    }

    /** Puts the scanned product into the cart, or adds one to its count there. */
    fun addToCart(productInfo: ProductInfoBean) {
        scannedProduct = productInfo
        productInfo.isSelected = true
        currencySymbol = productInfo.price_unit ?: ""
        val inCart = dao.query(productInfo.id)
        if (inCart != null) {
            addProduct(inCart, 1)
        } else {
            dao.insertReplace(
                ShoppingCartBean(
                    productInfo.id, productInfo.name, productInfo.price, productInfo.price_unit,
                    productInfo.sale_unit, productInfo.image_thumbnail, 1
                )
            )
        }
    }

    /** The scanned product is no longer the selected one once the cart has taken it. */
    fun clearSelection() {
        scannedProduct?.isSelected = false
        scannedProduct = null
    }

    fun addProduct(product: ShoppingCartBean, count: Int) {
        dao.upsert(product.copy(num = product.num + count))
    }

    /** Takes one off the product's count; at zero it leaves the cart. */
    fun subProduct(product: ShoppingCartBean) {
        if (product.num <= 1) {
            dao.delete(product)
        } else {
            dao.upsert(product.copy(num = product.num - 1))
        }
    }

    fun clearCart() {
        dao.deleteAll()
    }

    /**
     * Uploads the cart as an offline sale for the customer and test record, then reads the created
     * sale back; the cart is emptied once the order exists.
     */
    fun createOfflineOrder(useHisId: String?, customer: CustomerBean?) {
        val products = dao.getAll().map {
            Product(it.num, it.price, it.name, it.saleUnit, it.id, it.thumbnailUrl, it.priceUnit)
        }
        val request = OfflineSaleUploadBean(customer?.userid ?: "", customer?.name ?: "", products)
        request.useHisId = useHisId ?: ""
        request.priceUnit = currencySymbol
        request.createTime = System.currentTimeMillis().toString()
        HttpBaseUtil.uploadOfflineSale(request, object : HttpCallback<String> {
            override fun onSuccess(saleId: String?, code: Int, msg: String?) {
                HttpBaseUtil.getOfflineSaleDetail(saleId, object : HttpCallback<OfflineSaleDetailBean> {
                    override fun onSuccess(detail: OfflineSaleDetailBean?, code: Int, msg: String?) {
                        clearCart()
                        orderResult.value = OfflineOrderBean(detail)
                    }

                    override fun onError(errorBean: HttpErrorBean) = fail(errorBean)

                    override fun onLogOut() {
                        orderResult.value = null
                    }
                })
            }

            override fun onError(errorBean: HttpErrorBean) = fail(errorBean)

            override fun onLogOut() {
                orderResult.value = null
            }
        })
    }

    private fun fail(errorBean: HttpErrorBean) {
        ShortToast.showLong(errorBean.ErrorMessage ?: "")
        orderResult.value = null
    }

    companion object {
        private lateinit var instance: OfflineSalesShoppingCartViewModel

        /** The cart of the barcode screen that is open. */
        fun getInstance(): OfflineSalesShoppingCartViewModel = instance
    }
}
