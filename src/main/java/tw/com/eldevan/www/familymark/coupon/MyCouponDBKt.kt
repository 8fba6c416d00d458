package tw.com.eldevan.www.familymark.coupon
